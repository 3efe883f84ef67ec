/*
 * Keeps one shared Scheduler, created by the first getInstance call.
 */
package app.session;

public class Scheduler {
    public static Scheduler instance;

    public static Scheduler getInstance() {
        if (instance == null) {
            instance = new Scheduler();
        }
        return instance;
    }
}
