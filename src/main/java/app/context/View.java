/*
 * Holds its own new state vector of this package, not the shared one.
 */
package app.context;

public class View {
    public StateVector value = new StateVector();
}
