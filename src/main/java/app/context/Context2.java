/*
 * Bundles the references the engine works against. Field initializers fetch shared singletons
 * (game state, session, controller, dispatcher, renderer, counter, event bus) and build fresh
 * helper objects (timers, display, motion, view and the rest) each time an instance is made.
 * getInstance hands out one lazily made shared instance, while create builds a separate one.
 * prepare and schedule fill in the config and task runner later, and both start null.
 */
package app.context;

import app.core.Counter;
import app.core.Session;
import app.events.EventBus;
import app.pipeline2.ConfigHolder;
import app.pipeline3.RenderController;
import app.session.Dispatcher;
import app.session.GameState;
import app.session.StateController;
import app.session.TaskRunner;
import app.text.Timer;

/**
 * The shared engine state held by {@link app.engine.Interpreter#state}.
 */
public class Context2 {
    public static Context2 instance;
    /**
     * Both game and gameState read GameState.current() at construction. schedule later replaces
     * only game, so the two can diverge.
     */
    public GameState game = GameState.current();
    public GameState gameState = GameState.current();
    public Session session = Session.getInstance();
    public StateController controller = StateController.getInstance();
    public Dispatcher dispatcher = Dispatcher.getInstance();
    public RenderController renderer = RenderController.getInstance();
    public Counter counter = Counter.getInstance();
    public Timer timer = new Timer();
    public Timer clock = new Timer();
    public Display display = new Display();
    public Motion motion = new Motion();
    public Vectors vectors = new Vectors();
    public View view = new View();
    public Scope scope = new Scope();
    public Holder holder = new Holder();
    public Frame frame = new Frame();
    public Selector selector = new Selector();
    public Slot slot = new Slot();
    public TargetHandler handler = new TargetHandler();
    public Queue queue = new Queue();
    public Pending pending = new Pending();
    public Object owner = new Object();
    public TaskRunner runner;
    public ConfigHolder config;
    public EventBus events = EventBus.getInstance();

    public static Context2 getInstance() {
        if (instance == null) {
            instance = new Context2();
        }
        return instance;
    }

    /**
     * Makes a new instance apart from the shared one. Its singleton-backed fields still point at
     * the same shared objects, and only the helper objects are new.
     */
    public static Context2 create() {
        return new Context2();
    }

    public void commit() {
    }

    public void prepare(ConfigHolder config) {
        this.config = config;
    }

    /**
     * Null until this is called; each call replaces both the runner and game.
     */
    public void schedule(TaskRunner runner, GameState game) {
        this.runner = runner;
        this.game = game;
    }
}
