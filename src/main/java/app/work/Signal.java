/*
 * Keeps one shared Signal, created on the first get and reused.
 */
package app.work;

public class Signal {
    public static Signal instance;

    public static Signal get() {
        if (instance == null) {
            instance = new Signal();
        }
        return instance;
    }
}
