/*
 * A three-argument suspend lambda that calls an upstream three-argument function with a value and
 * whatever its ValueStore returns. invoke and start build a fresh coroutine for each call to carry
 * the value and store. Along the way they refresh several static references to shared singletons
 * and rescale shared game and metrics numbers. invokeSuspend makes the upstream call at label 0
 * and returns the suspension marker if that call suspends. Label 1 handles the resume, and any
 * other label throws.
 */
package app.pipeline2;

import kotlin.coroutines.Continuation;
import app.codec.EngineController;
import app.coroutine.SessionManager;
import app.core.StepRunner;
import app.files.Engine;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.model.EventSource;
import app.model.Lifecycle;
import app.pipeline.Constants;
import app.pipeline.PipelineHelper;
import app.pipeline.ValueStore;
import app.pipeline3.BufferPool;
import app.pipeline3.StateMonitor;
import kotlin.ResultKt;
import app.session.GameState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class FetchCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public static EventSource eventSource;
    public static StateMonitor stateMonitor;
    public static SessionManager sessionManager;
    public static BufferPool bufferPool;
    public static StepRunner stepRunner;
    public static Engine engine;
    public static float resumeValue;
    public static Lifecycle lifecycle;
    public static PipelineHelper pipelineHelper;
    public static float invokeValue;
    public Object store;
    public int label;
    public Object input;
    public final Function3 upstream;

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // label is 0 on the first run and becomes 1 just before the upstream call, so a resume
        // goes to the second branch.
        int state = label;
        if (state != 0) {
            if (state != 1) {
                String message = Constants.decode("");
                IllegalStateException exception = new IllegalStateException(message);
                // This branch refreshes the static lifecycle, helper and pool references before it
                // throws.
                lifecycle = Lifecycle.initiate();
                pipelineHelper = PipelineHelper.getInstance();
                bufferPool = BufferPool.getInstance();
                EngineController.getInstance();
                throw exception;
            }
            ResultKt.throwOnFailure(result);
            bufferPool = BufferPool.getInstance();
            resumeValue = 686.7259F;
            // Only the second assignment stays: resumeValue ends as 686.7259F doubled, about
            // 1373.45.
            resumeValue = 686.7259F + 686.7259F;
        } else {
            ResultKt.throwOnFailure(result);
            Object value = input;
            ValueStore store = (ValueStore) this.store;
            Function3 upstream = this.upstream;
            // The store is asked for its value with a fixed tag and marker; a StateHolder ignores
            // both and returns its snapshot.
            Object selected = store.getValue((short) 88, 'M');
            // input is cleared before the call, so the coroutine no longer holds the value while
            // it is suspended.
            input = null;
            label = 1;
            // The coroutine passes itself as the continuation, so a suspension later resumes
            // invokeSuspend at label 1.
            Object outcome = upstream.invoke(value, selected, this);
            bufferPool = BufferPool.getInstance();
            FetchCoroutine.stepRunner = StepRunner.getInstance();
            engine = Engine.getInstance();
            EngineController.getInstance();
            // The singleton refreshes above run before this check, so they happen whether or not
            // the upstream call suspended.
            if (outcome == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a new coroutine with the same upstream and the given continuation instead of reusing
     * this one; marker and flags are not read.
     */
    public final Object start(Object value, ValueStore store, Continuation continuation, char marker, int flags) {
        Function3 upstream = this.upstream;
        FetchCoroutine coroutine = new FetchCoroutine(upstream, continuation);
        eventSource = EventSource.getInstance();
        stateMonitor = StateMonitor.getInstance();
        SessionManager manager = sessionManager = SessionManager.getInstance();
        PageMetrics metrics = PageMetrics.getInstance();
        GameState game = manager.store.context.input;
        // Scales the shared input energy by 796.8225 and truncates the result: energy 2 becomes
        // 1593. A product outside int range saturates at Integer.MAX_VALUE or Integer.MIN_VALUE.
        game.energy = (int) (game.energy * 796.8225F);
        float ratio = metrics.ratio;
        // A ratio r becomes (121.80364 + r) * r: 0 stays 0, and 1 becomes 122.80364, so repeated
        // starts make it grow fast.
        metrics.ratio = (121.80364F + ratio) * ratio;
        coroutine.input = value;
        coroutine.store = store;
        // The first step runs directly with Unit, so the upstream call happens synchronously
        // inside start.
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    public FetchCoroutine(Function3 upstream, Continuation continuation) {
        super(3, continuation);
        this.upstream = upstream;
    }

    @Override
    public Object invoke(Object value, Object store, Object continuation) {
        ValueStore valueStore = (ValueStore) store;
        Continuation cont = (Continuation) continuation;
        EngineController.getInstance();
        invokeValue = 397.76813F;
        // Only the second assignment stays, so invokeValue ends as 397.76813 minus 248.3623, about
        // 149.41.
        invokeValue = 397.76813F - 248.3623F;
        // start does not read the '?' marker or the 299 flags.
        return start(value, valueStore, cont, '?', 299);
    }
}
