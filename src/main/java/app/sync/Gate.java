/*
 * Keeps one shared Gate, created on the first get and reused.
 */
package app.sync;

public class Gate {
    public static Gate instance;

    public static Gate get() {
        if (instance == null) {
            instance = new Gate();
        }
        return instance;
    }
}
