/*
 * Single shared cursor instance, created lazily on the first get call.
 */
package app.data;

public class Cursor {
    public static Cursor instance;

    public static Cursor get() {
        if (instance == null) {
            instance = new Cursor();
        }
        return instance;
    }
}
