/*
 * Lifecycle object; create returns a new, unshared instance on every call.
 */
package app.context;

public class Lifecycle {

    public static Lifecycle create() {
        return new Lifecycle();
    }
}
