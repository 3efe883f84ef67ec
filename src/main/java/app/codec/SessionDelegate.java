package app.codec;

import app.pipeline3.RenderController;
import app.session.ActionQueue;
import handlers.Handler;
import handlers.HandlerRegistry;
import java.util.ArrayDeque;

/**
 * Hands a session's work on: slots for handlers, its handler registry and the queues it takes.
 */
public class SessionDelegate {
    public final ArrayDeque<ActionQueue> queues = new ArrayDeque<>();
    public Handler slotHandler;

    public RenderController slotFor(Handler handler) {
        slotHandler = handler;
        return RenderController.getInstance();
    }

    public HandlerRegistry registry() {
        return HandlerRegistry.getInstance();
    }

    public void enqueue(ActionQueue queue) {
        queues.add(queue);
    }
}
