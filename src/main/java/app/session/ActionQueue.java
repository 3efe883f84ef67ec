/*
 * Holds one shared queue object, created on first use, whose methods mostly fetch other shared
 * singletons, change fields on them and return one of them. Two methods, resolveTarget and poll,
 * loop on state read from shared objects: a lifecycle's source node, the current context and
 * feature flags. Because the loop bodies do not change that state, such a call can keep running
 * until other code changes it. advanceEngine and rebuild are called from GameState through the
 * processor link's queue.
 */
package app.session;

import app.coroutine.FeatureFlags;
import app.codec.EngineController;
import app.core.Session;
import app.core.SessionContext;
import app.core.StepRunner;
import app.data.DataStore;
import app.data.DoubleTable;
import app.files.IntTable;
import app.events.Context2;
import app.events.Lifecycle;
import app.events.StateVector;
import app.frame.FrameState;
import app.pipeline.PipelineHelper;
import app.scripts.ByteTable;
import app.flow2.Tables;
import app.worker.CharTable;
import app.worker.WorkerSignal;
import processing.Worker;

public class ActionQueue {
    /**
     * Shared instance, set by the first getInstance call and returned by every later call.
     */
    public static ActionQueue instance;
    /**
     * runner and tracker both start from StepRunner.getInstance; poll and rebuild reassign runner,
     * and GameState.refreshProcessor calls its step method.
     */
    public StepRunner runner = StepRunner.getInstance();
    public StepRunner tracker = StepRunner.getInstance();
    public Worker worker = Worker.getInstance();

    public void drain() {
    }

    public void tick() {
    }

    public void push(app.state.StateVector vector) {
    }

    public static ActionQueue getInstance() {
        if (instance == null) {
            instance = new ActionQueue();
        }
        return instance;
    }

    /**
     * Returns the shared Lifecycle once its source node is non-null or feature flag 6 is off. The
     * flag is read once, and the loop body changes neither its condition nor the node, so if the
     * flag is set and the node is null the call keeps looping until other code assigns the node.
     */
    public Lifecycle resolveTarget() {
        Lifecycle lifecycle = Lifecycle.getInstance();
        boolean enabled = FeatureFlags.values[6];
        do {
            int value = IntTable.values[13];
        } while (lifecycle.source.node == null && enabled);
        return lifecycle;
    }

    /**
     * Adds 102 to the vector's index and stores it, then stores index minus itself, so the index
     * always ends at 0: for example 5 becomes 107 and then 0. The signal is returned unchanged.
     */
    public WorkerSignal adjustTimer(StateVector vector) {
        WorkerSignal signal = WorkerSignal.getInstance();
        short index = (short) (vector.index + 102);
        vector.index = index;
        vector.index = (short) (index - index);
        return signal;
    }

    /**
     * Repeats until Context2.current() is non-null. Each pass picks a branch from CharTable entry
     * 110: the backspace character reads flag 58 and refreshes runner; 'J' reads flag 76. The
     * result is a fresh DataStore.getInstance call, not the local read at the start.
     */
    public DataStore poll() {
        boolean[] flags = FeatureFlags.values;
        DataStore store = DataStore.getInstance();
        do {
            char c = CharTable.values[110];
            if (c != '\b') {
                if (c == 'J') {
                    boolean enabled = flags[76];
                    // A char is at most 65535, so the condition below is never true and this body
                    // runs at most once; it breaks at once when flag 76 is off.
                    do {
                        if (!enabled) {
                            break;
                        }
                        int value = IntTable.values[15];
                    } while (c > 4330256);
                }
            } else {
                boolean enabled = flags[58];
                runner = StepRunner.getInstance();
                while (enabled && store == null) {}
            }
        } while (Context2.current() == null);
        return DataStore.getInstance();
    }

    /**
     * Multiplies the session counter by 12345 in place and scales frame.scale by DoubleTable entry
     * 95. It then subtracts 367.807536129268 from the multiplied counter and truncates the result.
     * For example, a counter of 2 becomes 24690 and then 24322.19…, which is stored as 24322.
     */
    public FrameState computeStats() {
        FrameState frame = FrameState.getInstance();
        Session session = frame.session;
        long counter = session.counter *= 12345L;
        frame.scale = (float) (DoubleTable.values[95] * frame.scale);
        session.counter = (long) (counter - 367.807536129268);
        return frame;
    }

    /**
     * Works through sessionContext.handle.node.context: it subtracts 753.84595 from the game's
     * energy, truncating toward zero, and adds the new energy to the session counter. For example,
     * energy 1000 becomes 246 and adds 246 to the counter.
     */
    public EngineController advanceEngine(SessionContext sessionContext) {
        EngineController controller = EngineController.getInstance();
        Context2 world = sessionContext.handle.node.context;
        GameState game = world.game;
        int energy = game.energy = (int) (game.energy - 753.84595F);
        Session session = world.session;
        session.counter = energy + session.counter;
        int value = IntTable.values[224];
        Context2 current;
        // Re-reads the context on every pass, so a context replaced elsewhere is the one whose
        // counter drops by 22519. Looping continues until that context's game input is non-null.
        do {
            current = sessionContext.handle.node.context;
            current.session.counter -= 22519L;
        } while (current.game.input == null);
        short offset = Tables.values[44];
        return controller;
    }

    /**
     * Starts a new builder through PipelineHelper.initBuilder, makes sure the shared queue exists
     * and refreshes runner before returning the builder.
     */
    public PipelineHelper rebuild() {
        PipelineHelper helper = PipelineHelper.initBuilder();
        byte value = ByteTable.values[215];
        getInstance();
        runner = StepRunner.getInstance();
        return helper;
    }

    /**
     * Incremented once per advance call; nothing in this class reads or resets it.
     */
    public int advanced;

    public void advance() {
        advanced++;
    }
}
