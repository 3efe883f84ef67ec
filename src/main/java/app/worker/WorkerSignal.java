/*
 * Keeps one shared WorkerSignal, created by the first getInstance call and returned after.
 */
package app.worker;

public class WorkerSignal {
    public static WorkerSignal instance;

    public static WorkerSignal getInstance() {
        if (instance == null) {
            instance = new WorkerSignal();
        }
        return instance;
    }
}
