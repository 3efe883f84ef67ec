/*
 * Body of the flow made by RunnerCoroutine. It is a state machine on step. Step 0 gets a value
 * from the supplier and checks it with the evaluator's matcher. A rejected value ends the flow
 * with no element. An accepted value goes, with the receiver, to the scope's repository as a
 * StateHolder; step is set to 1 so that a suspended call resumes there. The repository's Result is
 * then emitted to the collector with step 2. updateState rewrites fields of an Interpreter's root
 * model, and the static fields hold cached singletons and scratch numbers.
 */
package app.pipeline3;

import app.pipeline.StateHolder;
import kotlin.coroutines.Continuation;
import app.core.StepRunner;
import kotlinx.coroutines.flow.FlowCollector;
import app.fetch.StateHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.model.Model;
import app.state.StateVector;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import app.runtime.Runner;
import app.engine.Interpreter;
import app.session.GameState;
import store.Catalog;
import app.scripts.Registry;
import app.scripts.Result;
import strings.ByteStrings;
import util.NumUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RunnerStep extends SuspendLambda implements Function2<Object, Object, Object> {
    public static short stageOffset;
    public static Catalog stageSource;
    public static float stageScale;
    public static Interpreter stageTimer;
    public static StepRunner stageLog;
    public static long stageCount;
    public static Interpreter stageBuffer;
    public static long stageTotal;
    public static short stageShift;
    public static double stageRatio;
    public static long stageLimit;
    /**
     * Set by create to the FlowCollector being driven. It is kept across the repository suspension
     * and cleared before emitting.
     */
    public Object collector;
    // 0: evaluate and fetch, 1: fetched, 2: emitted
    public int step;
    public final NumUtils evaluator;
    public final Function0 supplier;
    public final PipelineHost scope;
    public final Object receiver;

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        stageSource = Catalog.getInstance();
        StateHelper.getInstance();
        Registry.getInstance();
        int label = step;
        FlowCollector collector;
        // Any label other than 0, 1 or 2 throws IllegalStateException.
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    // Resumed after emit suspended. The element has been delivered, so only a
                    // failure is rethrown.
                    ResultKt.throwOnFailure(result);
                    stageShift = (short) ((stageShift = 28736) + 8983);
                    return Unit.INSTANCE;
                }
                byte[] bytes = {};
                stageSource = Catalog.getInstance();
                stageTotal = 21177;
                stageRatio = 456.598360450741;
                stageTotal = (long) (456.598360450741 - (stageTotal = 18850));
                stageSource = Catalog.getInstance();
                stageRatio -= 978.9843876618465;
                String message = ByteStrings.decodeToString(bytes, new byte[]{});
                stageScale = 502.71655F;
                stageScale = (float) (stageRatio * 502.71655F);
                IllegalStateException error = new IllegalStateException(message);
                stageBuffer = Interpreter.getInstance();
                stageLog = StepRunner.getInstance();
                // updateState still runs on the interpreter before the exception is thrown.
                updateState(stageBuffer);
                throw error;
            }
            // Resumed after the repository suspended. Here the result is the repository's return
            // value, and the code falls through to emit it.
            collector = (FlowCollector) this.collector;
            ResultKt.throwOnFailure(result);
            stageBuffer = Interpreter.getInstance();
            stageLog = StepRunner.getInstance();
            stageTotal = updateState(stageBuffer);
        } else {
            ResultKt.throwOnFailure(result);
            stageSource = Catalog.getInstance();
            stageScale = 499.6468F;
            stageScale = 499.6468F * 499.6468F;
            collector = (FlowCollector) this.collector;
            NumUtils evaluator = this.evaluator;
            Object value = supplier.invoke();
            stageScale += 3819;
            // Only values the matcher accepts reach the repository. The check runs before any
            // state for the next step is saved.
            boolean accepted = evaluator.matcher(0.6427002F).matches(value);
            stageTimer = Interpreter.getInstance();
            stageLog = StepRunner.getInstance();
            updateState(stageTimer);
            // A rejected value completes the flow without emitting.
            if (!accepted) {
                return Unit.INSTANCE;
            }
            Function3 repository = this.scope.getRepository((short) 878);
            Runner.getInstance();
            long base = 21644;
            stageCount = base;
            stageCount = base - (long) (base + 137.62317782492195);
            Object receiver = this.receiver;
            StateHolder holder = new StateHolder<>(value);
            stageCount = (long) (stageCount * 516.9391672284503);
            // The collector and step are saved before the call, so a resumption at label 1 can
            // find them.
            this.collector = collector;
            step = 1;
            result = repository.invoke(receiver, holder, this);
            if (result == suspended) {
                return suspended;
            }
        }
        Result fetched = (Result) result;
        // The collector is cleared and step set to 2 before emitting, so a resumption after emit
        // goes to the label 2 branch.
        this.collector = null;
        step = 2;
        Object emitted = collector.emit(fetched, this);
        Runner.getInstance();
        stageShift = (short) (int) ((stageShift = 12322) * 339.558937656936);
        if (emitted == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    public RunnerStep(NumUtils evaluator, Function0 supplier, Continuation completion, PipelineHost scope, Object receiver) {
        super(2, completion);
        this.evaluator = evaluator;
        this.supplier = supplier;
        this.scope = scope;
        this.receiver = receiver;
    }

    /**
     * Multiplies gain by cursor with short wraparound, and sets the session phase to that minus
     * 104, which is also the return value. Energy becomes 61 minus energy*124, plus 1925. Gain
     * then rises by 69 and cursor by 48.
     */
    public static long updateState(Interpreter interpreter) {
        Model root = interpreter.root;
        StateVector vector = root.vector.current;
        short cursor = vector.cursor;
        short gain = (short) (vector.gain * cursor);
        vector.gain = gain;
        long phase = root.session.phase = gain - 104;
        GameState game = root.game;
        int energy = game.energy = (byte) (99 - 38) - (game.energy *= 124);
        vector.gain = (short) (gain + 69);
        game.energy = energy + 1925;
        vector.cursor = (short) (cursor + 48);
        return phase;
    }

    /**
     * Copies the captured values into a new instance and takes the collector from the value
     * argument.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        NumUtils evaluator = this.evaluator;
        Function0 supplier = this.supplier;
        PipelineHost scope = this.scope;
        Object receiver = this.receiver;
        RunnerStep coroutine = new RunnerStep(evaluator, supplier, completion, scope, receiver);
        stageRatio = 319.0030793643873;
        stageRatio = 583.661F + 319.0030793643873;
        coroutine.collector = value;
        return coroutine;
    }

    /**
     * invokeSuspend runs until its first suspension or until it finishes. Interpreter.run follows
     * either way. The weight and flag are ignored.
     */
    public final Object start(FlowCollector collector, Continuation completion, float weight, boolean flag) {
        Continuation created = create(collector, completion);
        stageRatio = 721.2734839754058;
        short offset = stageOffset = 14380;
        stageRatio = 690.426544267327;
        // This leaves stageRatio at 14380 + 690.427 = 15070.427.
        stageRatio = offset + 690.426544267327;
        Object result = ((RunnerStep) created).invokeSuspend(Unit.INSTANCE);
        (stageBuffer = Interpreter.getInstance()).run();
        return result;
    }

    @Override
    public Object invoke(Object collector, Object completion) {
        Object result = start((FlowCollector) collector, (Continuation) completion, 0.5485249F, false);
        stageScale = 179.18158F;
        stageScale = (stageTotal = 30074) + (stageLimit = 5172);
        return result;
    }
}
