/*
 * Shared device engine whose first getInstance call links the shared codec processor as camera.
 * dispatch and apply both record an energy figure, each along with a different companion (session
 * context or session ref). route returns a stored code, and store keeps the latest state cache.
 */
package app.device;

import app.codec.EngineController;
import app.codec.Processor;
import app.core.SessionContext;
import app.core.SessionRef;
import app.flow.StateCache;

// The shared device engine: dispatches energy figures, routes the controller and keeps a state cache.
public class Engine {
    public static Engine instance;
    public int dispatched;
    public SessionContext context;
    public SessionRef ref;
    public Processor camera;
    public StateCache cache;
    public int route;

    public static Engine getInstance() {
        if (instance == null) {
            instance = new Engine();
            instance.camera = Processor.getInstance();
        }
        return instance;
    }

    public void dispatch(int energy, SessionContext context) {
        // dispatch and apply share dispatched, so the later call's energy wins: dispatch 5 then
        // apply 8 leaves 8.
        this.dispatched = energy;
        this.context = context;
    }

    public void apply(int energy, SessionRef ref) {
        this.dispatched = energy;
        this.ref = ref;
    }

    public int route(EngineController controller) {
        // Returns the stored route, 0 until set, and ignores the controller.
        return route;
    }

    public void store(StateCache cache) {
        this.cache = cache;
    }
}
