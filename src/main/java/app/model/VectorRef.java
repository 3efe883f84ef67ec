/*
 * Holds the shared StateVector as current, fetched when each VectorRef is constructed.
 */
package app.model;

import app.state.StateVector;

public class VectorRef {
    public StateVector current = StateVector.getInstance();
}
