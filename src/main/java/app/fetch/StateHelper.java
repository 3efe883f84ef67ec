/*
 * Lazily created shared holder filled through setters: it records a link, queue, controller,
 * context, binding and target, counts handle calls and sums recorded values. The static reset
 * drops the shared instance, so the next getInstance builds a fresh one with a new EventSource and
 * Tracker. By contrast, clear and flush only empty parts of the current instance and keep the
 * rest.
 */
package app.fetch;

import app.AppServices;
import app.Controller;
import app.context.Context2;
import app.coroutine.SessionManager;
import app.session.ActionQueue;
import app.state.EventSource;
import app.worker.WorkerLink;
import events.EventBinding;
import handlers.Handler;

public class StateHelper {
    public static StateHelper instance;
    public long recorded;
    public int handled;
    public Controller controller;
    public WorkerLink link;
    public ActionQueue queue;
    public Context2 context;
    public EventBinding binding;
    public EventSource state;
    public Tracker tracker;
    public SessionManager.Target target;

    public StateHelper() {
        state = EventSource.create();
        tracker = new Tracker();
        // A new tracker's level points at itself, so following level from it never reaches null.
        tracker.level = tracker;
    }

    public static StateHelper getInstance() {
        if (instance == null) {
            instance = new StateHelper();
        }
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    public void clear() {
        queue = null;
        link = null;
    }

    public void flush() {
        recorded = 0L;
        handled = 0;
    }

    public void update(WorkerLink link) {
        this.link = link;
    }

    public void handle(Handler handler) {
        handled++;
    }

    public void attach(Controller controller) {
        this.controller = controller;
    }

    public void record(long value, AppServices services) {
        // Values accumulate into one long until flush sets it back to zero; for example, record(5)
        // then record(3) gives 8.
        recorded += value;
    }

    public void apply(ActionQueue queue) {
        this.queue = queue;
    }

    /**
     * Both bind and configure overwrite context, so whichever runs later decides it.
     */
    public void bind(Context2 state, SessionManager.Target target) {
        this.context = state;
        this.target = target;
    }

    public void configure(Context2 state, EventBinding binding) {
        this.context = state;
        this.binding = binding;
    }

    public static class Tracker {
        public Tracker level;
        public long ticks;

        public void clock() {
            ticks++;
        }
    }
}
