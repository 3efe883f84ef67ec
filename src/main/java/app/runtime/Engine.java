/*
 * Holds a shared engine whose reset only counts its calls in resets.
 */
package app.runtime;

public class Engine {
    public static Engine instance;
    public int resets;

    public static Engine getInstance() {
        if (instance == null) {
            instance = new Engine();
        }
        return instance;
    }

    public void reset() {
        resets++;
    }
}
