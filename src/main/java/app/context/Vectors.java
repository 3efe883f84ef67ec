/*
 * Holds the shared app.state state vector, fetched when it is built.
 */
package app.context;

import app.state.StateVector;

public class Vectors {
    public StateVector vector = StateVector.getInstance();
}
