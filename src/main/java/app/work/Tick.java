/*
 * Keeps one shared Tick, created on the first get and reused.
 */
package app.work;

public class Tick {
    public static Tick instance;

    public static Tick get() {
        if (instance == null) {
            instance = new Tick();
        }
        return instance;
    }
}
