/*
 * Lazily created shared holder of one LifecycleSource built along with it.
 */
package app.events;

public class Lifecycle {
    public static Lifecycle instance;
    public LifecycleSource source = new LifecycleSource();

    public static Lifecycle getInstance() {
        if (instance == null) {
            instance = new Lifecycle();
        }
        return instance;
    }
}
