/*
 * Keeps one shared Marker; getInstance and get are interchangeable, both creating it on the first
 * call.
 */
package app.state;

public class Marker {
    public static Marker instance;

    public static Marker getInstance() {
        if (instance == null) {
            instance = new Marker();
        }
        return instance;
    }

    /**
     * Shares the instance field with getInstance, so mixing the two still yields one object.
     */
    public static Marker get() {
        if (instance == null) {
            instance = new Marker();
        }
        return instance;
    }
}
