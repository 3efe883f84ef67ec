/*
 * Single shared instance, created lazily on the first getInstance call.
 */
package app.core;

public class Core {
    public static Core instance;

    public static Core getInstance() {
        if (instance == null) {
            instance = new Core();
        }
        return instance;
    }
}
