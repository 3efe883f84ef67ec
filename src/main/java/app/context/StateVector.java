/*
 * Shared vector of short values, created lazily. step moves position by velocity.
 */
package app.context;

public class StateVector {
    public static StateVector instance;
    public short position;
    public short velocity;
    public short delta;
    public short value;

    public static StateVector getInstance() {
        if (instance == null) {
            instance = new StateVector();
        }
        return instance;
    }

    public void step() {
        // Wraps on overflow because of the short cast: position 32760 with velocity 10 gives
        // -32766.
        position = (short) (position + velocity);
    }
}
