/*
 * Holds the shared app.state state vector, fetched when the holder is built.
 */
package app.context;

import app.state.StateVector;

public class Holder {
    public StateVector vector = StateVector.getInstance();
}
