/*
 * Holds the shared app.state state vector as its target, fetched when built.
 */
package app.context;

import app.state.StateVector;

public class TargetHandler {
    public StateVector target = StateVector.getInstance();
}
