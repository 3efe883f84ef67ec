/*
 * Extends SessionState with one shared game state, created on first use, that pairs an energy
 * value with references to many shared subsystems. Each reference is fetched from its own
 * getInstance call when the object is built. The non-empty methods fetch shared objects, adjust
 * energy or vector fields, and call into the processor, physics engine and session context;
 * several loop until a flag, link or field changes. Other classes reach this object through
 * current(), getInstance() or a context's game field.
 */
package app.session;

import app.base.BaseModule;
import app.coroutine.FeatureFlags;
import app.base.Handle;
import app.codec.EngineController;
import app.codec.Processor;
import app.codec.SessionState;
import app.core.SessionContext;
import app.data.DataNode;
import app.data.DataStore;
import app.device.Engine;
import app.files.IntTable;
import app.events.Context2;
import app.events.EventNode;
import app.events.Lifecycle;
import app.events.StateVector;
import app.fetch.StateHelper;
import app.flow.Renderer;
import app.flow.StateCache;
import app.frame.FrameState;
import app.scripts.ScriptLink;
import app.scripts.StateHolder;
import app.flow2.Tables;
import app.worker.CharTable;
import app.worker.TaskState;
import app.worker.WorkerLink;
import app.worker.WorkerMonitor;
import app.worker.WorkerPool;
import app.fetch.TraceState;
import app.core.Session;
import app.model.Tracker;
import app.pipeline2.ConfigHolder;
import app.scene.Scene;
import frames.FrameQueue;
import model.EventSource;
import results.ResultStore;

public class GameState extends SessionState {
    public static GameState instance;
    /**
     * Starts at 13978 and is rewritten by advanceEngine, adjustEnergy, configure and several loops
     * here. The loop in pollVector keeps going only while energy is below 12655.
     */
    public int energy = 13978;
    public StateHelper renderer = StateHelper.getInstance();
    public Processor processor = Processor.getInstance();
    public Engine physics = Engine.getInstance();
    public StateHolder input = StateHolder.getInstance();
    public BaseModule owner = BaseModule.getInstance();
    public Processor camera = Processor.getInstance();
    public int score;
    public int counter;
    public TraceState trace = TraceState.getInstance();
    public Pending pending = new Pending();
    public FrameQueue frames = FrameQueue.getInstance();
    public StateHelper helper = StateHelper.getInstance();
    public Session session = Session.getInstance();
    public app.context.View view = new app.context.View();
    public Dispatcher dispatcher = Dispatcher.getInstance();
    public app.files.Engine engine = app.files.Engine.getInstance();
    public Link link = new Link();
    public Scene scene = Scene.getInstance();
    public Tracker tracker = Tracker.getInstance();
    public ResultStore results = ResultStore.getInstance();

    /**
     * Holds a single untyped slot; no method shown here reads or writes it.
     */
    public static class Pending {
        public Object value;
    }

    /**
     * Captures the shared EventSource when each Link is created.
     */
    public static class Link {
        public EventSource eventSource = EventSource.getInstance();
    }

    public app.context.StateVector flush() {
        return view.value;
    }

    public void refresh() {
    }

    public void reset() {
    }

    public void update() {
    }

    public void apply(ConfigHolder config) {
    }

    public void bind(EngineController controller, int mode) {
    }

    /**
     * Creates the shared instance on the first call. getInstance delegates here, so both return
     * the same object.
     */
    public static GameState current() {
        if (instance == null) {
            instance = new GameState();
        }
        return instance;
    }

    public static GameState getInstance() {
        return current();
    }

    /**
     * Opens the processor link to get a handle, then merges the shared StateVector into the
     * frame's data node. The loop repeats only while frame.pending is null and energy is exactly
     * 31236, so in most states the merge happens once. Precondition: processor.link and the
     * frame's context chain must be non-null.
     */
    public void applyFrame(FrameState frame) {
        Handle handle = processor.link.open();
        do {
            StateVector vector = handle.node.context.vectors.vector;
            StateVector current = StateVector.getInstance();
            WorkerPool.getInstance();
            DataNode node = frame.context.handle.node;
            node.context.vectors.merge(current, node);
        } while (frame.pending == null && this.energy == 31236);
        handle.node.context.session.counter *= 20388L;
        int code = (int) frame.session.counter;
        // The first test follows from the second, so the link is reset only when the truncated
        // counter is exactly 16.
        if (code != 15 && code == 16) {
            frame.context.handle.link.reset();
        }
        char c = CharTable.values[157];
        Renderer target = Renderer.getInstance();
        double limit = frame.context.handle.node.context.controller.computeLimit(target);
        Context2 world = handle.node.context;
        // The difference is truncated to int and then to short, so values outside -32768..32767
        // wrap: energy 40000 with limit 0 stores -25536.
        world.vectors.vector.limit = (short) (int) (world.game.energy - limit);
        TaskState.getInstance();
        SessionContext sessionContext = frame.context;
        Handle contextHandle = sessionContext.handle;
        int energy = handle.node.context.game.energy;
        // Committing comes last, after the vector limit has been written.
        sessionContext.commit();
    }

    /**
     * Branches on the monitor vector's limit. A limit of 12 is scaled by 139.10847 and becomes
     * 1669 after truncation; 27 opens the processor link; 97 gives the processor a new EventNode;
     * any other value changes nothing there. The processor field is then replaced with the shared
     * Processor before the flag loop.
     */
    public WorkerMonitor checkMonitor() {
        WorkerMonitor monitor = WorkerMonitor.getInstance();
        StateVector vector = monitor.vector;
        short limit = vector.limit;
        if (limit != 12) {
            if (limit != 27) {
                if (limit == 97) {
                    processor.node = EventNode.create();
                }
            } else {
                processor.link.open();
            }
        } else {
            vector.limit = (short) (int) (limit * 139.10847F);
        }
        boolean enabled = FeatureFlags.values[112];
        processor = Processor.getInstance();
        while (enabled) {
            this.energy -= 29399;
            StateVector current = monitor.vector;
            // A compound assignment on a short narrows implicitly, so the product wraps into the
            // short range.
            current.index *= 26096;
            current.limit += 116;
            SessionContext sessionContext = SessionContext.getInstance();
            physics.dispatch(11631, sessionContext);
            StateVector next = monitor.vector;
            next.limit = (short) (int) (928.9225812993769 - next.index);
            // XOR with true makes enabled false, so the loop body runs at most once whether or not
            // the break below is taken.
            enabled ^= true;
            if (processor.link != null) {
                break;
            }
        }
        return monitor;
    }

    /**
     * Puts the shared ActionQueue on the current processor link, so processor.link must be
     * non-null on entry. While flag 69 is set, it refreshes the processor node, advances the
     * engine for the shared session context and steps the queue's runner, stopping once input is
     * non-null.
     */
    public Processor refreshProcessor() {
        boolean enabled = FeatureFlags.values[69];
        processor.link.queue = ActionQueue.getInstance();
        while (enabled) {
            ScriptLink.getInstance();
            BaseModule.getInstance();
            DataStore.getInstance();
            processor.node.refresh();
            Lifecycle.getInstance();
            SessionContext sessionContext = SessionContext.getInstance();
            processor.link.queue.advanceEngine(sessionContext);
            processor.link.queue.runner.step();
            if (input != null) {
                break;
            }
        }
        // An int never equals NaN, so this runs once. The queue set above belongs to the link that
        // was in place before this assignment.
        do {
            processor.link = WorkerLink.getInstance();
        } while (energy == Double.NaN);
        BaseModule module = BaseModule.getInstance();
        processor.attach(module);
        return processor;
    }

    /**
     * Installs the shared ScriptLink on the frame's handle. While flag 82 is set, it adds 13398 to
     * energy and loads the vector limit from Tables entry 98. The inner loop runs only when that
     * entry is at least 26877; each pass refreshes the handle, flushes vectors and attaches the
     * frame's node to input, and it ends after one pass when the vector is non-null. The method
     * returns as soon as physics is non-null.
     */
    public TaskState updateTasks(FrameState frame) {
        TaskState state = TaskState.getInstance();
        boolean enabled = FeatureFlags.values[82];
        frame.context.handle.link = ScriptLink.getInstance();
        while (enabled) {
            energy += 13398;
            state.vectors.vector.limit = Tables.values[98];
            while (state.vectors.vector.limit >= 26877) {
                EngineController.getInstance();
                StateCache.getInstance();
                Handle handle = frame.context.handle;
                GameState game = handle.node.context.game;
                handle.refresh();
                frame.context.handle.node.context.vectors.flush();
                EventNode node = input;
                DataNode dataNode = frame.context.handle.node;
                short limit = state.vectors.vector.limit;
                node.attach(dataNode, false);
                if (state.vectors.vector != null) {
                    break;
                }
            }
            if (physics != null) {
                return state;
            }
        }
        return state;
    }

    public StateVector pollVector() {
        StateVector vector = StateVector.getInstance();
        WorkerLink link;
        // Each pass registers a newly obtained DataNode with the processor node, so one call can
        // register several nodes. Looping stops when the link has a queue or energy reaches 12655.
        do {
            DataNode node = DataNode.obtain();
            processor.node.register(node);
            link = processor.link;
        } while (link.queue == null && energy < 12655);
        // Subtracts 653.9161 and truncates the result, so 13978 becomes 13324; the link is then
        // handed to renderer.update.
        energy = (int) (energy - 653.9161F);
        renderer.update(link);
        short index = vector.index;
        return vector;
    }

    /**
     * Mode selects the energy change: 30 only reads a table entry, 59 does nothing, 67 multiplies
     * energy by 29113 and 68 adds 68. For example, 13978 becomes 406941514 for mode 67, or 14046
     * for mode 68. Afterwards the controller is applied to the shared frame, its link is flushed
     * and physics receives the new energy.
     */
    public Processor configure(EngineController controller, int mode) {
        if (mode != 30) {
            if (mode != 59) {
                if (mode != 67) {
                    if (mode == 68) {
                        this.energy += mode;
                    }
                } else {
                    this.energy *= 29113;
                }
            }
        } else {
            int value = IntTable.values[57];
        }
        FrameState frame = FrameState.getInstance();
        StateController stateController = frame.context.handle.node.context.controller;
        controller.apply(frame);
        frame.context.handle.link.flush();
        SessionContext sessionContext = SessionContext.getInstance();
        physics.dispatch(this.energy, sessionContext);
        int energy = sessionContext.handle.node.context.game.energy;
        return processor;
    }
}
