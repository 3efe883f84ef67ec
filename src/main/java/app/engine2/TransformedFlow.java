/*
 * A FlowRunner that pairs a source Flow, a ConflationMode, a matcher and a suspending transform.
 * createFlow hands the source and mode to Launcher.flatMap along with a RetryLambda that maps an
 * input to an inner flow. Inside that flow, RetryCollector gets its gate from createMatcher and
 * reads the private transform through getTransform. createFlow also rewrites shared StateVector
 * values in the Interpreter and AppContext contexts, and it replaces the static stateVector on
 * every call.
 */
package app.engine2;

import app.core.StringDecoder;
import app.engine.Interpreter;
import app.pipeline.ConflationMode;
import app.pipeline.Constants;
import app.pipeline.StateHolder;
import app.pipeline3.AppContext;
import app.pipeline3.BufferPool;
import app.runtime.Launcher;
import app.scripts.Registry;
import app.scripts.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function3;
import app.context.Context2;
import app.state.StateVector;
import text.ByteStrings;
import kotlin.jvm.functions.Function0;

public final class TransformedFlow<T, InputState extends S, S, A>
        extends FlowRunner<InputState, S, A> {

    public static BufferPool pool;
    public static StateVector stateVector;
    public static Registry registry;
    public static byte flag;
    public static long tickCount;
    /**
     * Returned unchanged by createMatcher; it gates the block's value before the transform runs.
     */
    private final FlowRunner.Matcher<S> matcher;
    private final Flow<T> source;
    private final ConflationMode options;
    /**
     * Called with an input element, a StateHolder wrapping the matched value and a continuation;
     * it must produce a Result, which RetryCollector casts and emits.
     */
    private final Function3<T, StateHolder<InputState>, Continuation<? super Result<? extends S>>, Object> transform;

    @Override
    public Flow createFlow(final Function0 block, final byte tag, final float weight) {
        final byte[] emptyPayload = {};
        pool = BufferPool.create();
        final Context2 context = Interpreter.getInstance().state;
        final StateVector vector = context.vectors.vector;
        // Net change is level - 9073 in 16-bit arithmetic: 0 first becomes -24118, then
        // subtracting -15045 gives -9073.
        final short level = vector.level = (short) ((vector.level -= 24118)
                - (short) ((short) (18789 - 25271) - 8563));
        vector.depth = (short) (int) (context.session.phase + level);
        stateVector = StateVector.create();
        registry = Registry.getInstance();
        final StateVector current = stateVector;
        final AppContext appCtx = AppContext.getInstance();
        final StateVector appVector = appCtx.vectors.vector;
        appVector.depth = (short) (int) (appVector.depth + 231.2310569008903);
        final long time = appCtx.clock.time;
        final short depth = current.depth;
        appVector.level = (short) (int) (appVector.level + 6.478071F);
        // Throws if block is null, before any RetryLambda is built.
        Intrinsics.checkNotNullParameter(block, ByteStrings.join(emptyPayload, new byte[]{}));
        flag = 119;
        final short currentLevel = stateVector.level;
        // flag gets twice the fresh vector's level truncated to a byte; adding 5487 next shifts it
        // by 111 modulo 256.
        final byte doubled = flag = (byte) (currentLevel + currentLevel);
        final Flow<T> pipeline = source;
        final ConflationMode policy = options;
        flag = (byte) (doubled + 5487);
        // Null continuation: this instance is a template that invoke copies for each input through
        // create.
        final RetryLambda retryLambda = new RetryLambda(this, block, null);
        final long ticks = tickCount = 9738;
        flag = (byte) (int) (stateVector.depth - ticks);
        return Launcher.flatMap(pipeline, policy, retryLambda, (short) 5, 335, true);
    }

    public TransformedFlow(
            final FlowRunner.Matcher<S> matcherArg,
            final Flow<? extends T> sourceFlow,
            final ConflationMode opts,
            final Function3<? super T, ? super StateHolder<InputState>, ? super Continuation<? super Result<? extends S>>, ? extends Object> transformFn) {
        // Each parameter is null-checked first; a null throws before any field is assigned.
        Intrinsics.checkNotNullParameter(matcherArg, ByteStrings.join(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(sourceFlow, Constants.of(""));
        Intrinsics.checkNotNullParameter(opts, ByteStrings.join(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(transformFn, StringDecoder.buildString(-2566242963005L));
        this.matcher = matcherArg;
        // The casts only narrow the generic types; the stored objects are the ones passed in.
        this.source = (Flow<T>) sourceFlow;
        this.options = opts;
        this.transform = (Function3<T, StateHolder<InputState>, Continuation<? super Result<? extends S>>, Object>) (Function3) transformFn;
    }

    /**
     * Static accessor for the private transform, which RetryCollector uses to invoke it.
     */
    public static final Function3 getTransform(final TransformedFlow flow) {
        return flow.transform;
    }

    @Override
    public FlowRunner.Matcher createMatcher(final float weight) {
        return matcher;
    }
}
