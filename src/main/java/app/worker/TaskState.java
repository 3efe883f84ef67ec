/*
 * Holds a shared task state with its own Vectors; the shared session is linked only on first
 * getInstance.
 */
package app.worker;

import app.core.Session;
import app.events.Vectors;

public class TaskState {
    public static TaskState instance;
    public Session session;
    public Vectors vectors = new Vectors();

    public static TaskState getInstance() {
        if (instance == null) {
            instance = new TaskState();
            instance.session = Session.getInstance();
        }
        return instance;
    }
}
