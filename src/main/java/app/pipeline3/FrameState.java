/*
 * Lazily created shared frame state whose vector is set from the shared app.context StateVector
 * only when the frame state is first created.
 */
package app.pipeline3;

import app.context.StateVector;

public class FrameState {
    public static FrameState instance;
    public StateVector vector;

    public static FrameState getInstance() {
        if (instance == null) {
            instance = new FrameState();
            instance.vector = StateVector.getInstance();
        }
        return instance;
    }
}
