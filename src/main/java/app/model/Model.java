/*
 * Lazily created shared model that combines fresh parts (a core Counter and the vector, frame and
 * root references) with shared singletons fetched at construction. game and input are both taken
 * from GameState.current() when the model is built.
 */
package app.model;

import app.context.Context2;
import app.core.Counter;
import app.core.Session;
import app.core2.Bootstrap;
import app.engine.Handler2;
import app.session.GameState;
import app.workers.PairHolder;

/**
 * The model held by {@code Interpreter.context} and {@code SessionManager.store.context}.
 */
public class Model {
    public static Model instance;
    public Counter state = new Counter();
    public Bootstrap info = Bootstrap.getInstance();
    public PairHolder flags = PairHolder.create();
    public VectorRef vector = new VectorRef();
    public FrameRef frame = new FrameRef();
    public RootRef root = new RootRef();
    public Session session = Session.getInstance();
    public GameState game = GameState.current();
    public GameState input = GameState.current();
    public Handler2 handler;

    public static Model getInstance() {
        if (instance == null) {
            instance = new Model();
            // The root's context is set here only when the model is first created, because RootRef
            // itself leaves the field null.
            instance.root.context = Context2.getInstance();
        }
        return instance;
    }

    /**
     * Stores the handler, which starts null, and replaces any handler installed earlier.
     */
    public void install(Handler2 handler) {
        this.handler = handler;
    }
}
