/*
 * Shared session manager built in two steps: getInstance stores the new instance first and only
 * then runs init. init builds the router, the handler and config nodes, the backend, scope, store
 * and two link holders, then fetches the shared interpreter and builds the owner and target. Most
 * nested classes are small holders that fetch shared singletons when built or record the last
 * value passed in. flush, reload, advance, process and clear only increase counters.
 */
package app.coroutine;

import app.codec.Processor;
import app.context.Context2;
import app.engine.Interpreter;
import app.flow.Renderer;
import app.flow.StateCache;
import app.model.Model;
import app.pipeline2.ConfigHolder;
import app.session.ActionQueue;
import app.session.Dispatcher;
import app.session.TaskRunner;
import app.state.EventSource;
import app.state.Marker;
import app.state.StateVector;
import coroutine.Command;

// The shared session manager: the interpreter it runs, where it routes and stores, and its sessions.
public class SessionManager {
    public static SessionManager instance;
    public Interpreter interpreter;
    public Owner owner;
    public Interpreter current;
    public Router router;
    public Target target;
    public Scope context;
    public Store store;
    public Primary primary;
    public Secondary secondary;
    public HandlerNode handler;
    public ConfigNode config;
    public Backend backend;
    public int flushes;

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
            instance.init();
        }
        return instance;
    }

    public static SessionManager create() {
        // create does not build a fresh manager: it returns the shared one, making it on first
        // use.
        return getInstance();
    }

    // Fields are set once the instance is shared, so singletons that read it back find it.
    public void init() {
        router = new Router();
        handler = new HandlerNode();
        config = new ConfigNode();
        // handler and config point at each other, and neither builds the other, so this cycle is
        // set by hand here.
        handler.config = config;
        config.handler = handler;
        backend = new Backend();
        context = new Scope();
        store = new Store();
        primary = new Primary();
        secondary = new Secondary();
        // The interpreter must be fetched before Owner is built, since Owner reads its state in
        // its constructor.
        interpreter = Interpreter.getInstance();
        owner = new Owner(interpreter);
        // current starts as the same interpreter object, and nothing in this class changes it
        // afterwards.
        current = interpreter;
        target = new Target();
    }

    public void flush() {
        flushes++;
    }

    public static class Router {
        public RouteHandler handler = new RouteHandler();
    }

    public static class RouteHandler {
        public Interpreter released;
        public Command submitted;
        public short rendered;

        /**
         * Each RouteHandler method keeps only its latest argument; render stores the value and
         * ignores the renderer.
         */
        public void release(Interpreter interpreter) {
            released = interpreter;
        }

        public void submit(Command command) {
            submitted = command;
        }

        public void render(short value, Renderer renderer) {
            rendered = value;
        }
    }

    public static class Target {
        public Processor processor = Processor.getInstance();
        public int reloads;

        public void reload() {
            reloads++;
        }
    }

    // The interpreter's state as the manager's owner, and the handle it processes with.
    public static class Owner {
        public Context2 state;
        public OwnerHandle handle = new OwnerHandle();

        public Owner(Interpreter interpreter) {
            // Copies the reference at construction, so if the interpreter's state field is later
            // replaced, this owner still holds the old object.
            this.state = interpreter.state;
        }
    }

    public static class OwnerHandle {
        public int processed;

        public void process() {
            processed++;
        }
    }

    public static class Scope {
        public ScopeNode scope = new ScopeNode();
        public int steps;

        public void advance() {
            steps++;
        }
    }

    public static class ScopeNode {
        public Child child = new Child();

        /**
         * Ignores the interpreter and hands back the shared task runner.
         */
        public TaskRunner runnerFor(Interpreter interpreter) {
            return TaskRunner.getInstance();
        }
    }

    public static class Child {
        public ActionQueue actions = ActionQueue.getInstance();

        public StateCache getCache() {
            return StateCache.getInstance();
        }
    }

    public static class Store {
        public StoreConfig config = new StoreConfig();
        public Model context = Model.getInstance();
    }

    public static class StoreConfig {
        public Marker marker = Marker.getInstance();
        public Channel channel = new Channel();
        public Dispatcher dispatcher = Dispatcher.getInstance();
        public View view = new View();
        public ConfigHolder applied;

        public void apply(ConfigHolder holder) {
            applied = holder;
        }
    }

    public static class Channel {
        public ActionQueue queue = ActionQueue.getInstance();
    }

    public static class View {
        /**
         * Uses the app.context state vector, a different type from the app.state vector held by
         * HandlerNode.
         */
        public app.context.StateVector value = app.context.StateVector.getInstance();
    }

    public static class Primary {
        public Context2 context = Context2.getInstance();
    }

    public static class Secondary {
        public Link link = new Link();
    }

    public static class Link {
        public EventSource source = EventSource.create();
    }

    public static class HandlerNode {
        public ConfigNode config;
        public StateVector target = StateVector.getInstance();
    }

    public static class ConfigNode {
        public HandlerNode handler;
    }

    public static class Backend {
        public BackendQueue queue = new BackendQueue();
    }

    public static class BackendQueue {
        public QueueHead head = new QueueHead();
    }

    public static class QueueHead {
        public int cleared;

        public void clear() {
            // Only counts calls; no queued items are held here to remove.
            cleared++;
        }
    }
}
