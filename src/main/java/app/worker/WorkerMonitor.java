/*
 * Holds a shared monitor pointing at the shared app.events StateVector, set on first getInstance;
 * a monitor built with new has it null.
 */
package app.worker;

import app.events.StateVector;

public class WorkerMonitor {
    public static WorkerMonitor instance;
    public StateVector vector;

    public static WorkerMonitor getInstance() {
        if (instance == null) {
            instance = new WorkerMonitor();
            instance.vector = StateVector.getInstance();
        }
        return instance;
    }
}
