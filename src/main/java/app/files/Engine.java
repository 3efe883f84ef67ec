/*
 * Lazily created shared engine instance carrying no state.
 */
package app.files;

public class Engine {
    public static Engine instance;

    public static Engine getInstance() {
        if (instance == null) {
            instance = new Engine();
        }
        return instance;
    }
}
