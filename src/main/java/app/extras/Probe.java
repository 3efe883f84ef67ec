/*
 * Lazily created shared instance, reached through get(), holding no state.
 */
package app.extras;

public class Probe {
    public static Probe instance;

    public static Probe get() {
        if (instance == null) {
            instance = new Probe();
        }
        return instance;
    }
}
