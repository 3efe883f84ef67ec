/*
 * Holds a shared worker link tied to the shared action queue; open hands out the shared Handle on
 * every call.
 */
package app.worker;

import app.base.Handle;
import app.session.ActionQueue;

public class WorkerLink {
    public static WorkerLink instance;
    public ActionQueue queue;

    public static WorkerLink getInstance() {
        if (instance == null) {
            instance = new WorkerLink();
            // Set only on first creation here; new WorkerLink() leaves the queue null.
            instance.queue = ActionQueue.getInstance();
        }
        return instance;
    }

    public Handle open() {
        return Handle.getInstance();
    }
}
