/*
 * Keeps one shared StateMonitor, created by the first getInstance call and returned by every later
 * one.
 */
package app.pipeline3;

public class StateMonitor {
    public static StateMonitor instance;

    public static StateMonitor getInstance() {
        if (instance == null) {
            instance = new StateMonitor();
        }
        return instance;
    }
}
