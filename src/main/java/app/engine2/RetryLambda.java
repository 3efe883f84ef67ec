/*
 * Turns one input into an inner Flow. invoke copies this lambda with the input through create,
 * then runs invokeSuspend at once. That call wraps a RetryCollector, built from the owning
 * TransformedFlow, the action and the input, in a kotlinx flow builder and returns the Flow.
 * invokeSuspend never suspends, so the caller gets the Flow directly, and none of the collector's
 * work runs until that Flow is collected.
 */
package app.engine2;

import app.core.StepRunner;
import app.pipeline3.FrameController;
import app.runtime.Runner;
import app.session.ActionQueue;
import app.session.FrameBuilder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import model.EventSource;
import model.Lifecycle;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RetryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public static ActionQueue scope;
    public static FrameBuilder dispatcher;
    public static double delay;
    public static short pivot;
    public static byte mode;
    public static short limit;
    /**
     * Element being mapped; set by create and passed to RetryCollector as the transform's
     * argument.
     */
    public Object input;
    public final TransformedFlow flow;
    public final Function0 action;

    @Override
    public final Continuation<Unit> create(final Object input, final Continuation<?> continuation) {
        final TransformedFlow flow = this.flow;
        final Function0 action = this.action;
        final RetryLambda retryLambda = new RetryLambda(flow, action, continuation);
        scope = ActionQueue.getInstance();
        Lifecycle.getInstance();
        retryLambda.input = input;
        return (Continuation<Unit>) (Continuation) retryLambda;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        scope = ActionQueue.getInstance();
        Lifecycle.getInstance();
        ResultKt.throwOnFailure(value);
        dispatcher = FrameBuilder.getInstance();
        FrameController.getInstance();
        final Object input = this.input;
        final TransformedFlow flow = this.flow;
        final Function0 action = this.action;
        // One TransformedFlow is both the matcher source and the transform owner; the null
        // continuation is fine, because the flow builder calls this collector's invoke, which
        // copies it through create.
        final RetryCollector collector = new RetryCollector(flow, action, null, flow, input);
        delay = computeDelay();
        final Flow callbackFlow = FlowKt.flow(collector);
        final short base = pivot = 5419;
        // 43285 - 5419 = 37866, which wraps to -27670 as a short.
        pivot = (short) (int) (delay - base);
        return callbackFlow;
    }

    public RetryLambda(final TransformedFlow flow, final Function0 action, final Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
        this.action = action;
    }

    /**
     * (long)(43266 - 44.719...) = 43221; adding 64 gives 43285, returned as a double.
     */
    public static double computeDelay() {
        Runner.getInstance();
        StepRunner.getInstance();
        EventSource.getInstance();
        return (long) (13666 + 29600 - 44.71940390890505) + 64;
    }

    public final Object invokeSuspendWith(final Object value, final Continuation continuation, final boolean flag,
            final byte tag, final long key) {
        // Same create-then-run pattern as RetryCollector: the copy takes value as its input and
        // starts with Unit.
        final Continuation<Unit> created = create(value, continuation);
        scope = ActionQueue.getInstance();
        final short factor = 2544;
        limit = factor;
        // 2544 squared is 6471936, which wraps to -16128 as a short.
        limit = (short) (factor * factor);
        final RetryLambda retryLambda = (RetryLambda) (Object) created;
        final Unit unit = Unit.INSTANCE;
        mode = (byte) ((mode = 120) * 89);
        return retryLambda.invokeSuspend(unit);
    }

    @Override
    public Object invoke(final Object value, final Object continuation) {
        return this.invokeSuspendWith(value, (Continuation) continuation, false, (byte) 34, 1113184524213024692L);
    }
}
