/*
 * Frame part of the context, holding the shared app.state reading and state vector.
 */
package app.context;

import app.state.Reading;
import app.state.StateVector;

public class Frame {
    public Reading reading = Reading.getInstance();
    public StateVector vector = StateVector.getInstance();
}
