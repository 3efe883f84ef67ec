/*
 * Provides one shared controller, created on first use, that coordinates the current world
 * context, the game state, the renderer and pipeline objects. syncWorld compares the current
 * vector's index with its limit to choose a full path or a path that only raises energy.
 * computeLimit is reached from syncWorld and GameState.applyFrame and calls prepareState, which
 * loadWorld also uses. advance keeps looping until the game has a renderer helper. create, decode
 * and collect forward to getInstance, advance and loadWorld.
 */
package app.session;

import app.coroutine.FeatureFlags;
import app.base.Handle;
import app.codec.EngineController;
import app.codec.Processor;
import app.core.Session;
import app.core.SessionContext;
import app.core.StepRunner;
import app.data.DoubleTable;
import app.device.Engine;
import app.events.Context2;
import app.events.EventNode;
import app.events.Lifecycle;
import app.events.StateVector;
import app.extra.Marker;
import app.fetch.StateHelper;
import app.flow.Renderer;
import app.flow.StateCache;
import app.pipeline.PipelineHelper;
import app.pipeline.PipelineStage;
import app.scripts.FloatTable;
import app.scripts.ScriptLink;
import app.scripts.StateHolder;
import app.worker.TaskState;
import app.worker.WorkerLink;
import app.worker.WorkerPool;
import app.worker.WorkerSignal;

public class StateController {
    public static StateController instance;

    public Context2 syncWorld() {
        Context2 world = Context2.current();
        StateVector vector = world.vectors.vector;
        // Only an index strictly greater than the limit takes the full path; an index equal to the
        // limit takes the energy-only path.
        if (vector.index > vector.limit) {
            WorkerPool.getInstance();
            StateHolder input = world.game.input;
            Marker marker = new Marker();
            Renderer renderer = Renderer.getInstance();
            computeLimit(renderer);
            float value = renderer.value;
            // For example, a renderer value of 10 becomes −56 here and then −56 − 3136 = −3192
            // below.
            if (value <= 838.48285F) {
                renderer.value = value - 66.0F;
                marker.hashCode();
            }
            float current = renderer.value;
            renderer.value = current - current * current;
            SessionContext sessionContext = SessionContext.getInstance();
            // Energy is dispatched before refreshProcessor runs, so the dispatcher sees the value
            // from before any changes made in that call.
            world.dispatcher.dispatch(world.game.energy, sessionContext);
            world.game.refreshProcessor();
        } else {
            double d = DoubleTable.values[98];
            GameState game = world.game;
            // Adds 787.0789 and truncates, so 100 becomes 887.
            game.energy = (int) (game.energy + 787.0789F);
            TaskState.getInstance();
        }
        return world;
    }

    /**
     * Returns DoubleTable entry 70 as read at the start; the rest of the body only has side
     * effects. Precondition: lifecycle.source.loader.queue must be non-null.
     */
    public double computeLimit(Renderer renderer) {
        double limit = DoubleTable.values[70];
        Lifecycle lifecycle = Lifecycle.getInstance();
        StepRunner.getInstance();
        EventNode node = lifecycle.source.node;
        prepareState();
        renderer.attach(ScriptLink.getInstance());
        Engine.getInstance();
        if (2654L == 99) {
            boolean flag = FeatureFlags.values[24];
        }
        StateVector vector = StateVector.getInstance();
        lifecycle.source.loader.queue.adjustTimer(vector);
        short current = vector.limit;
        // The shared vector leaves this method with index and limit both 0. adjustTimer zeroes the
        // index, tripling 0 keeps it at 0, and the final step sets the limit to itself minus
        // itself.
        vector.limit = (short) (current + (short) (current - 19678));
        lifecycle.source.loader.queue.rebuild();
        short index = vector.index;
        vector.index = (short) (index + (short) (index + index));
        short reset = vector.limit;
        vector.limit = (short) (reset - reset);
        float f = FloatTable.values[155];
        return limit;
    }

    /**
     * Runs FrameBuilder.adjustEnergy for its energy change and points the returned game's
     * processor at the shared WorkerLink.
     */
    public PipelineStage prepareState() {
        PipelineStage stage = PipelineStage.getInstance();
        FrameBuilder builder = FrameBuilder.getInstance();
        WorkerLink.getInstance();
        builder.adjustEnergy().processor.link = WorkerLink.getInstance();
        return stage;
    }

    public static StateController getInstance() {
        if (instance == null) {
            instance = new StateController();
        }
        return instance;
    }

    public static StateController create() {
        return getInstance();
    }

    public GameState decode(float delta) {
        return advance(delta);
    }

    public PipelineHelper collect() {
        return loadWorld();
    }

    public void attach(Renderer renderer) {
    }

    /**
     * Multiplies energy by 2119, so 13978 becomes 29619382 and larger values wrap as int. Input is
     * reset before the loop and released just before returning, so every return pairs one reset
     * with one release.
     */
    public GameState advance(float delta) {
        GameState game = GameState.current();
        game.energy *= 2119;
        StateCache cache = StateCache.getInstance();
        FrameBuilder.getInstance();
        EventNode node = game.input;
        ActionQueue queue = game.processor.link.queue;
        node.reset();
        // Spins until the game state has a helper attached
        while (true) {
            // Each pass calls resolveTarget, which can itself wait for the lifecycle node, and
            // runs syncWorld while the cache is non-null.
            WorkerSignal.getInstance();
            game.processor.link.queue.resolveTarget();
            if (cache != null) {
                WorkerPool.getInstance();
                syncWorld();
                if (game.renderer != null) {
                    game.input.release();
                    return game;
                }
            }
        }
    }

    /**
     * Builds a state cache from the shared controller, WorkerLink and TaskRunner, then stores the
     * session counter times 29 minus the runner's offset, narrowed to short, as the new offset.
     * For example, counter 10 with offset 5 gives offset 285. The shared handle's queue and world
     * controller are then looked up, and that controller's prepareState runs.
     */
    public PipelineHelper loadWorld() {
        PipelineHelper result = PipelineHelper.initBuilder();
        EngineController controller = EngineController.getInstance();
        WorkerLink link = WorkerLink.getInstance();
        TaskRunner runner = TaskRunner.getInstance();
        StateCache cache = controller.createCache(link, runner);
        Session session = Session.getInstance();
        short value = (short) (int) ((session.counter *= 29L) - runner.offset);
        runner.offset = value;
        // A value minus itself is always 0, so the session counter ends at 0.
        session.counter = value - value;
        Handle handle = Handle.getInstance();
        ActionQueue queue = cache.queueFor(handle);
        Lifecycle.getInstance();
        Context2 world = handle.node.context;
        StateController worldController = world.controller;
        EventNode node = world.game.processor.node;
        StepRunner stepRunner = queue.runner;
        worldController.prepareState();
        return result;
    }

    /**
     * Every int differs from NaN, so the break is always taken and the body runs at most once, and
     * only when flag 20 is set.
     */
    public PipelineStage drain(Processor processor) {
        PipelineStage stage = PipelineStage.getInstance();
        boolean enabled = FeatureFlags.values[20];
        while (enabled) {
            GameState game = GameState.current();
            StateHelper.getInstance();
            processor.node.bind(game);
            loadWorld();
            if (game.energy != Double.NaN) {
                break;
            }
        }
        return stage;
    }
}
