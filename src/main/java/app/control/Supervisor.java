/*
 * Single shared supervisor instance, created lazily on the first getInstance call.
 */
package app.control;

public class Supervisor {
    public static Supervisor instance;

    public static Supervisor getInstance() {
        if (instance == null) {
            instance = new Supervisor();
        }
        return instance;
    }
}
