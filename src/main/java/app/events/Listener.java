/*
 * Gives one lazily created shared instance that holds no state.
 */
package app.events;

public class Listener {
    public static Listener instance;

    public static Listener getInstance() {
        if (instance == null) {
            instance = new Listener();
        }
        return instance;
    }
}
