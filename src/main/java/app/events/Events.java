/*
 * Lazily created shared instance with no state of its own.
 */
package app.events;

public class Events {
    public static Events instance;

    public static Events getInstance() {
        if (instance == null) {
            instance = new Events();
        }
        return instance;
    }
}
