/*
 * Lazily created shared cache, whose first getInstance also takes the Bootstrap instance as clock.
 * create builds a new AppContext and remembers it as owner. store maps an entry to a context and
 * remembers that entry as the latest. queueFor hands out one ActionQueue per handle, creating it
 * on the first request. The nested Handler and Pending only count their calls, and Store keeps the
 * last target and interpreter it was given.
 */
package app.flow;

import app.base.Handle;
import app.codec.EngineController;
import app.codec.Processor;
import app.core2.Bootstrap;
import app.engine.Interpreter;
import app.pipeline.CacheEntry;
import app.pipeline.SharedInstance;
import app.pipeline3.AppContext;
import render.Surface;
import app.runtime.Runner;
import app.session.ActionQueue;
import app.session.FrameBuilder;

import java.util.HashMap;
import java.util.Map;

// The shared state cache: the contexts it creates, the entries it stores and the queue of each handle.
public class StateCache {
    public static StateCache instance;
    public Handler handler = new Handler();
    public Store store = new Store();
    public Pending pending = new Pending();
    public Bootstrap clock;
    public CacheEntry entry;
    public Object owner;
    public SharedInstance buffer = SharedInstance.getInstance();
    public final Map<Handle, ActionQueue> queues = new HashMap<Handle, ActionQueue>();
    public final Map<CacheEntry, AppContext> contexts = new HashMap<CacheEntry, AppContext>();

    public static StateCache getInstance() {
        if (instance == null) {
            instance = new StateCache();
            instance.clock = Bootstrap.getInstance();
        }
        return instance;
    }

    public AppContext create(Runner runner, Surface surface) {
        AppContext context = new AppContext();
        owner = context;
        return context;
    }

    public void store(CacheEntry entry, AppContext context) {
        this.entry = entry;
        // A later store for an equal entry replaces the earlier context, while the entry field
        // follows the most recent call.
        contexts.put(entry, context);
    }

    public ActionQueue queueFor(Handle handle) {
        // Lookup relies on Handle's equals and hashCode, so equal handles share one queue; a null
        // handle also gets its own queue, since HashMap accepts a null key.
        ActionQueue queue = queues.get(handle);
        if (queue == null) {
            queue = new ActionQueue();
            queues.put(handle, queue);
        }
        return queue;
    }

    public static class Handler {
        public int handled;

        public void handle(Processor processor, EngineController controller, FrameBuilder builder) {
            handled++;
        }
    }

    public static class Store {
        public Object target;
        public Interpreter interpreter;

        public void apply(Object target, Interpreter interpreter) {
            this.target = target;
            this.interpreter = interpreter;
        }
    }

    public static class Pending {
        public int flushed;

        public void flush() {
            flushed++;
        }
    }
}
