/*
 * Single shared instance, created lazily on the first getInstance call.
 */
package app;

public class Lifecycle {
    public static Lifecycle instance;

    public static Lifecycle getInstance() {
        if (instance == null) {
            instance = new Lifecycle();
        }
        return instance;
    }
}
