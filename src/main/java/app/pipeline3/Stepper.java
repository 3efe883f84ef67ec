/*
 * Holds a shared stepper with its own fresh controller vector; apply moves a given vector's cursor
 * forward by its gain, in place, and returns that same vector.
 */
package app.pipeline3;

import app.engine.Interpreter;
import app.state.StateVector;

public class Stepper {
    public static Stepper instance;
    public StateVector controller = StateVector.create();

    public static Stepper getInstance() {
        if (instance == null) {
            instance = new Stepper();
        }
        return instance;
    }

    public StateVector apply(StateVector vector, Interpreter interpreter) {
        // Compound addition narrows to short, so a cursor of 32767 with gain 1 wraps to -32768.
        vector.cursor += vector.gain;
        return vector;
    }
}
