/*
 * Holds a shared lifecycle with a handler chain; advance and start both just return that shared
 * instance, creating it on first use.
 */
package app.state;

public class Lifecycle {
    public static Lifecycle instance;
    /**
     * Depth 3 builds handlers at depths 3, 2, 1 and 0, four in all.
     */
    public LifecycleHandler source = new LifecycleHandler(3);

    public static Lifecycle getInstance() {
        if (instance == null) {
            instance = new Lifecycle();
        }
        return instance;
    }

    public static Lifecycle advance() {
        return getInstance();
    }

    public static Lifecycle start() {
        return getInstance();
    }
}
