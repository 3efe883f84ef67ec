/*
 * Holds the shared StateVector, fetched when each FrameRef is constructed.
 */
package app.model;

import app.state.StateVector;

public class FrameRef {
    public StateVector state = StateVector.getInstance();
}
