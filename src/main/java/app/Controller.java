/*
 * Shared controller whose first getInstance call also wires in the shared action queue and a fresh
 * State that fetches the shared frame controller.
 */
package app;

import app.pipeline3.FrameController;
import app.session.ActionQueue;

public class Controller {
    public static Controller instance;
    public ActionQueue queue;
    public State state;

    public static Controller getInstance() {
        if (instance == null) {
            instance = new Controller();
            // The queue and state are set only on first creation; later calls return the same
            // already wired instance.
            instance.queue = ActionQueue.getInstance();
            instance.state = new State();
        }
        return instance;
    }

    public void update() {
    }

    public static class State {
        public FrameController frameController = FrameController.getInstance();
    }
}
