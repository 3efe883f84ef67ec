/*
 * Holds the vector a snapshot captured; it stays null until StateVector.apply stores one.
 */
package app.render;

import app.state.StateVector;

public class SnapshotContent {
    public StateVector value;
}
