/*
 * Shared engine settings made lazily on the first getInstance call, with a ratio that starts at
 * 1.0.
 */
package app.context;

public class Engine {
    public static Engine instance;
    public double ratio = 1.0;

    public static Engine getInstance() {
        if (instance == null) {
            instance = new Engine();
        }
        return instance;
    }
}
