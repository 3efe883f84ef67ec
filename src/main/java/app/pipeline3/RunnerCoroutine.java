/*
 * Suspend lambda with two arguments, given by PipelineHost to Launcher.flatMap. invoke calls
 * start, and start calls create, which copies this template with the incoming value as receiver.
 * start then runs processState on the Engine singleton and calls invokeSuspend on the copy.
 * invokeSuspend never suspends. It returns a cold flow from FlowKt.flow whose body is a RunnerStep
 * carrying the scope, the block and the receiver. The static fields cache singletons as each step
 * runs.
 */
package app.pipeline3;

import codec.Channel;
import app.codec.EngineController;
import app.codec.SessionState;
import app.pipeline.PipelineHelper;
import kotlin.coroutines.Continuation;
import engine.Engine;
import app.coroutine.FeatureFlags;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.fetch.StateHelper;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import model.EventSource;
import app.state.StateVector;
import app.flow.Renderer;
import kotlin.ResultKt;
import app.runtime.Runner;
import app.engine.Handler2;
import app.engine.Interpreter;
import app.session.FrameBuilder;
import app.session.GameState;
import app.session.StateController;
import app.scripts.ByteTable;
import timing.Clock;
import app.flow2.Tables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RunnerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public static Runner sharedCache;
    public static StateController dispatcherRef;
    public static short counter;
    public static FrameBuilder repo;
    public static Engine state;
    public static StateHelper session;
    /**
     * Set only by create. The template built in PipelineHost keeps null here.
     */
    public Object receiver;
    public final PipelineHost scope;
    public final Function0 block;

    /**
     * Shifts engine.value by -5429 and then +27144 (net +21715), then branches on
     * SessionState.phase. Phase 22 passes AppContext to the handler's target. Phase 105 posts an
     * event and re-fetches SessionState until it has a handler. Phase 1 runs the handler while
     * flag 27 is set. Phase 46 reads a table byte, 93 resets the engine state and 114 multiplies
     * the value by 114. A common tail follows for every phase.
     */
    public static void processState(Engine engine) {
        engine.value -= 5429;
        Runner runner = Runner.getInstance();
        SessionState.getInstance().advance();
        engine.value += 27144.0;
        Clock.getInstance();
        runner.bind(Renderer.getInstance());
        // Captured after the net +21715 shift. The tail uses it to derive delta.
        double scaled = engine.value * 587.3857703513188;
        boolean[] flags = FeatureFlags.flags;
        SessionState sessionState = SessionState.getInstance();
        int phase = sessionState.phase;
        if (phase != 22) {
            double next;
            if (phase != 86) {
                if (phase == 105) {
                    EventSource event = EventSource.create();
                    engine.state.post(event, (short) 4969);
                    SessionState current;
                    // Repeats fetching the SessionState instance until its handler is non-null.
                    do {
                        boolean enabled = flags[33];
                        current = SessionState.getInstance();
                        while (enabled && current == null) {
                        }
                    } while (current.handler == null);
                    next = engine.value - 27913.0;
                    engine.value = next;
                } else if (phase == 1) {
                    boolean enabled = flags[27];
                    outer:
                    while (enabled) {
                        while (true) {
                            SessionState current = SessionState.getInstance();
                            while (enabled) {
                                Stage stage = Stage.getInstance();
                                LStateHolder.getInstance();
                                StateVector vector = engine.state.vectorFor(stage);
                                FrameBuilder frameBuilder = FrameBuilder.getInstance();
                                current.handler.process(vector, frameBuilder);
                                // A double compared with != to NaN is true for every value, so
                                // each pass processes once and breaks.
                                if (engine.value != Double.NaN) {
                                    break;
                                }
                            }
                            // This condition is always true for the same reason. A non-null target
                            // leaves both loops. Otherwise the outer loop repeats while the flag
                            // is set.
                            if (engine.value != Double.NaN || !enabled) {
                                if (current.handler.target != null) {
                                    break outer;
                                }
                                break;
                            }
                        }
                    }
                } else if (phase == 46) {
                    byte entry = ByteTable.bytes[68];
                } else if (phase == 93) {
                    engine.state.reset();
                } else if (phase == 114) {
                    next = phase * engine.value;
                    engine.value = next;
                }
            }
        } else {
            AppContext context = AppContext.getInstance();
            sessionState.handler.target.accept(context);
        }
        // For example, if scaled were 10.0, delta would be (328.149 + 10) * 10 ≈ 3381.49.
        double delta = (328.14873739563086 + scaled) * scaled;
        double previous = engine.value;
        Runner runner2 = Runner.getInstance();
        long tableValue = Tables.values[8];
        EventSource event = EventSource.create();
        engine.state.post(event, (short) 22746);
        Stepper stepper = Stepper.getInstance();
        PipelineHelper helper = runner2.helperFor(stepper);
        engine.value = 657.974898780738;
        double current;
        do {
            current = engine.value;
        } while (current >= previous && current == Double.NaN);
        GameState gameState = GameState.getInstance();
        StateController.getInstance();
        EventSource linked = gameState.link.eventSource;
        Interpreter interpreter = helper.interpreter();
        Stage.getInstance();
        stepper.apply(stepper.controller, interpreter);
        // This leaves engine.value at 657.974898780738 minus delta, whatever its value before.
        engine.value -= delta;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PipelineHelper.getInstance();
        // The counter ends at 21178 - 110 = 21068.
        counter = (short) ((counter = 21178) - 110);
        // The marker is discarded; this body returns its flow without suspending.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumption result is a failure.
        ResultKt.throwOnFailure(result);
        Dispatcher.getInstance();
        EngineController.getInstance().attach(Runner.getInstance());
        Object receiver = this.receiver;
        PipelineHost scope = this.scope;
        Function0 block = this.block;
        // The scope is passed twice: once as the NumUtils evaluator whose matcher filters values,
        // and once as the host that supplies the repository.
        Flow stepFlow = FlowKt.flow(new RunnerStep(scope, block, null, scope, receiver));
        Handler2.getInstance();
        Channel.getInstance();
        return stepFlow;
    }

    public RunnerCoroutine(PipelineHost scope, Function0 block, Continuation completion) {
        // Arity 2 matches the receiver and continuation that invoke receives.
        super(2, completion);
        this.scope = scope;
        this.block = block;
    }

    /**
     * Squares the renderer's scale and adds 30636, then registers the AppContext with the runner
     * singleton.
     */
    public static Runner obtainRunner() {
        Runner runner = Runner.getInstance();
        Renderer renderer = Renderer.getInstance();
        renderer.update();
        float scale = renderer.scale;
        renderer.scale = 30636 + (renderer.scale = scale * scale);
        AppContext context = AppContext.getInstance();
        runner.register(context);
        long phase = context.timer.phase;
        return runner;
    }

    /**
     * Returns a fresh coroutine for each value, so the template's receiver is never overwritten.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        PipelineHost scope = this.scope;
        Function0 block = this.block;
        RunnerCoroutine coroutine = new RunnerCoroutine(scope, block, completion);
        obtainRunner();
        coroutine.receiver = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    /**
     * The order matters: create, then cache singletons, then processState on the engine, and last
     * the flow-building body. The tag and flag are ignored.
     */
    public final Object start(Object value, Continuation completion, byte tag, boolean flag) {
        Continuation<Unit> created = create(value, completion);
        repo = FrameBuilder.getInstance();
        state = Engine.getInstance();
        session = StateHelper.getInstance();
        processState(state);
        return ((RunnerCoroutine) (Object) created).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        // The result is the flow from invokeSuspend. refresh runs only after it has been built.
        Object result = start(value, (Continuation) completion, (byte) 15, false);
        sharedCache = Runner.getInstance();
        RunnerCoroutine.dispatcherRef = StateController.getInstance();
        sharedCache.refresh();
        return result;
    }
}
