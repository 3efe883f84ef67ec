/*
 * Builds a SubStateMachine for each item. fetch null-checks the item, gets a matcher from the
 * captured TaskBuilder with flag true and mode 610, and combines it with the block, config class,
 * completion and failure callbacks given to the constructor. invoke calls fetch and, after the
 * machine is built, updates the AppContext controller state, the context session's phase and the
 * SessionState keyShift. Both methods also refresh static singleton fields and shift shared frame
 * and energy values as they run.
 */
package app.pipeline2;

import app.codec.SessionState;
import app.coroutine.SessionManager;
import app.core.Session;
import app.core.StringDecoder;
import app.engine.Handler2;
import app.engine.Interpreter;
import app.engine2.FlowRunner;
import app.files.SubStateMachine;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.model.Model;
import app.model.Lifecycle;
import app.state.StateVector;
import app.pipeline3.AppContext;
import app.pipeline3.BufferPool;
import kotlin.reflect.KClass;
import app.runtime.Runner;
import app.scripts.StateHolder;
import app.session.ActionQueue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageFetcher extends Lambda implements Function1 {
    public static ActionQueue actionQueue;
    public static SessionManager sessionManager;
    public static int fetchValue;
    public static StateHolder stateHolder;
    public static BufferPool bufferPool;
    public static Handler2 handler;
    public static SessionState sessionState;
    public static AppContext appContext;
    public final TaskBuilder taskBuilder;
    public final Function2 block;
    public final KClass config;
    public final Function1 completion;
    public final Function2 failure;

    public final FlowRunner fetch(Object item, byte marker, float weight) {
        String name = StringDecoder.buildString(-4902705172029L);
        actionQueue = ActionQueue.getInstance();
        SessionManager manager = sessionManager = SessionManager.getInstance();
        Runner.getInstance();
        Model context = manager.store.context;
        StateVector state = context.frame.state;
        state.primary += 11437;
        short secondary = state.secondary;
        // secondary is multiplied by itself less 287.39 (truncated), narrowed to short, then
        // reduced by 145.86 before narrowing again. For example, 300 gives 300 * 12 = 3600, then
        // 3454.
        short adjusted = state.secondary = (short) (secondary * (short) (int) (secondary - 287.39105F));
        short seed = 7885;
        state.secondary = (short) (int) (adjusted - 145.87859603702825);
        // The inner term is 7885 - 8087, which is -202, so energy is always set to 126 + 202 =
        // 328, whatever it held.
        context.input.energy = 126 - (short) (seed - (short) (int) (seed + 202.64275F));
        Intrinsics.checkNotNullParameter(item, name);
        fetchValue = 76;
        // fetchValue ends at 463, the float sum 463.97 truncated.
        fetchValue = (int) (76 + 387.9721F);
        // Mode 610 is fixed here, whereas PageBuilder takes its mode from invoke.
        FlowRunner.Matcher adapter = taskBuilder.createAdapter(item, true, 610);
        Lifecycle.initiate();
        Function2 block = this.block;
        KClass config = this.config;
        Function1 completion = this.completion;
        Function2 failure = this.failure;
        stateHolder = StateHolder.getInstance();
        bufferPool = BufferPool.getInstance();
        handler = Handler2.getInstance();
        Model interpreterContext = Interpreter.getInstance().context;
        long phase = interpreterContext.session.phase;
        int energy = interpreterContext.input.energy;
        return new SubStateMachine<>(adapter, block, config, completion, failure);
    }

    @Override
    public Object invoke(Object item) {
        FlowRunner result = fetch(item, (byte) 51, 0.17216927F);
        PageFetcher.sessionState = SessionState.getInstance();
        stateHolder = StateHolder.getInstance();
        AppContext context = AppContext.getInstance();
        PageFetcher.appContext = context;
        SessionState state = PageFetcher.sessionState;
        StateVector vector = context.controller.state;
        // primary gains 27839, then 941 after truncation, wrapping at 16 bits each time. The sum
        // is also kept in a local for the phase write below.
        short primary = vector.primary = (short) (int) ((vector.primary += 27839) + 941.7193F);
        Session session = context.session;
        int keyShift = state.keyShift;
        session.phase = (long) (keyShift + 228.15056650922892);
        // Replaces the keyShift-based phase written just before, so phase ends as secondary plus
        // the new primary.
        session.phase = vector.secondary + primary;
        // keyShift drops by 293.62 and is truncated toward zero; 1000 becomes 706.
        state.keyShift = (int) (keyShift - 293.6192F);
        return result;
    }

    public PageFetcher(TaskBuilder taskBuilder, Function2 block, KClass config, Function1 completion, Function2 failure) {
        super(1);
        this.taskBuilder = taskBuilder;
        this.block = block;
        this.config = config;
        this.completion = completion;
        this.failure = failure;
    }
}
