/*
 * Keeps one shared Worker, created by the first getInstance call.
 */
package app.tasks;

public class Worker {
    public static Worker instance;

    public static Worker getInstance() {
        if (instance == null) {
            instance = new Worker();
        }
        return instance;
    }
}
