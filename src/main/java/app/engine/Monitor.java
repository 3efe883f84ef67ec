/*
 * Single shared monitor instance, created lazily on the first getInstance call.
 */
package app.engine;

public class Monitor {
    public static Monitor instance;

    public static Monitor getInstance() {
        if (instance == null) {
            instance = new Monitor();
        }
        return instance;
    }
}
