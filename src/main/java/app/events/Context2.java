/*
 * Gives one lazily created world context that gathers the shared game state, session, state
 * controller and engine along with its own Vectors; render only records the renderer it is given.
 */
package app.events;

import app.core.Session;
import app.device.Engine;
import app.flow.Renderer;
import app.session.GameState;
import app.session.StateController;

/**
 * The world state reached through a data node ({@code handle.node.context}).
 */
public class Context2 {
    public static Context2 instance;
    /**
     * Each of these is read once, when current() first builds the instance, so later replacement
     * of those singletons is not seen here.
     */
    public GameState game = GameState.current();
    public Session session = Session.getInstance();
    public StateController controller = StateController.getInstance();
    public Engine dispatcher = Engine.getInstance();
    public Vectors vectors = new Vectors();
    public Renderer renderer;

    public static Context2 current() {
        if (instance == null) {
            instance = new Context2();
        }
        return instance;
    }

    public void render(Renderer renderer) {
        this.renderer = renderer;
    }
}
