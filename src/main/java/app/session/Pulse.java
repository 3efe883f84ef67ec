/*
 * Keeps one shared Pulse, created on the first get and reused.
 */
package app.session;

public class Pulse {
    public static Pulse instance;

    public static Pulse get() {
        if (instance == null) {
            instance = new Pulse();
        }
        return instance;
    }
}
