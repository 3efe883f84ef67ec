/*
 * Lazily created shared pair of short index and limit values, both starting at zero.
 */
package app.events;

public class StateVector {
    public static StateVector instance;
    public short index;
    public short limit;

    public static StateVector getInstance() {
        if (instance == null) {
            instance = new StateVector();
        }
        return instance;
    }
}
