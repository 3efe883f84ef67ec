/*
 * Serves as a three-argument suspend callback that receives a collector, a throwable and a
 * continuation. invoke passes them to handleError, which builds a fresh instance bound to the same
 * DeferredFlow and runs its invokeSuspend at once with Unit, so the collector and throwable are
 * not read. invokeSuspend rethrows only when handed a failure result, then lowers the owning
 * flow's mutex counter. Along the way, each step overwrites the class's static fields with current
 * singleton instances.
 */
package app.flow2;

import kotlin.Unit;

import app.codec.EngineController;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.pipeline3.StateHolder;
import kotlin.ResultKt;
import app.session.GameState;
import app.session.StateController;
import app.state.EventSource;
import app.state.Lifecycle;
import kotlinx.coroutines.flow.FlowCollector;

// Decrements the mutex count when the flow ends
public final class ErrorHandlerLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public static StateHolder holder;
    public static StateController controller;
    public static EngineController engine;
    public static int countInt;
    public static short shortVal;
    public static long longVal;
    public static byte byteVal;
    public final DeferredFlow<?, ?> flow;
    @Override
    public final Object invokeSuspend(Object value) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        engine = EngineController.getInstance();
        EventSource.create();
        Lifecycle.start();
        // Rethrows if the value is a Kotlin failure result; from handleError the value is Unit,
        // which passes.
        ResultKt.throwOnFailure(value);
        holder = StateHolder.getInstance();
        countInt = 5574;
        countInt = (int)((shortVal = 28272) + (longVal = 2975));
        DeferredFlow<?, ?> owner = flow;
        engine = EngineController.getInstance();
        EventSource.create();
        Lifecycle.start();
        // Reaches the private mutex field through DeferredFlow's static accessor, because the
        // field is not visible from this class.
        DeferredFlow.getMutex(owner).decrement(773, (byte)23);
        countInt += 88;

        return Unit.INSTANCE;
    }
    @Override
    public Object invoke(Object collector, Object throwable, Object continuation) {
        Object result = handleError((FlowCollector) collector, (Throwable) throwable, (Continuation) continuation, 384);
        holder = StateHolder.getInstance();
        controller = StateController.getInstance();
        GameState state = GameState.getInstance();
        int scaled = (int) (state.energy * 990.39075F);
        state.energy = scaled;
        // Whatever the starting energy, this chain ends at -42359: scaled minus itself is 0, minus
        // 14296, plus 70.52 truncates to -14225, then minus 28134.
        state.energy = (state.energy = (int) ((state.energy = (state.energy = scaled - scaled) - 14296) + 70.52083869631265)) - 28134;
        return result;
    }
    public ErrorHandlerLambda(DeferredFlow<?, ?> flow, Continuation d_) {
        super(3, d_);
        this.flow = flow;
    }
    public final Object handleError(FlowCollector collector, Throwable value, Continuation continuation, int result) {
        DeferredFlow<?, ?> owner = flow;
        ErrorHandlerLambda lambda = new ErrorHandlerLambda(owner, continuation);
        holder = StateHolder.getInstance();
        byte factor = 105;
        byteVal = factor;
        byteVal = (byte) (factor * factor);
        Object result2 = lambda.invokeSuspend(Unit.INSTANCE);
        holder = StateHolder.getInstance();
        byteVal *= 14902;
        return result2;
    }
}
