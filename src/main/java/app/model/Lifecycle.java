/*
 * Lazily created shared lifecycle; initiate just calls getInstance, so both give the same object
 * and its owner chain.
 */
package app.model;

public class Lifecycle {
    public static Lifecycle instance;
    public LifecycleOwner owner = new LifecycleOwner();

    public static Lifecycle getInstance() {
        if (instance == null) {
            instance = new Lifecycle();
        }
        return instance;
    }

    public static Lifecycle initiate() {
        return getInstance();
    }
}
