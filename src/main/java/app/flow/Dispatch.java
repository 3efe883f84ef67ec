/*
 * Lazily created shared dispatch instance without state.
 */
package app.flow;

public class Dispatch {
    public static Dispatch instance;

    public static Dispatch getInstance() {
        if (instance == null) {
            instance = new Dispatch();
        }
        return instance;
    }
}
