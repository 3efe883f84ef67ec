/*
 * Serves as a two-argument suspend callback bound to one DeferredFlow. invoke hands the collector
 * and continuation to startCollect, which creates a fresh instance through create and runs its
 * invokeSuspend at once with Unit. invokeSuspend changes fields on shared singletons (the model's
 * state vector and session, and a GameState reached through Root). It then reads a count from the
 * flow's mutex counter and throws IllegalStateException when that count exceeds 1. DeferredFlow
 * installs this lambda with onStart and ErrorHandlerLambda with onCompletion, so both act on the
 * same counter around each collection.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core.Root;
import app.core.Session;
import app.core.StringDecoder;
import kotlin.coroutines.Continuation;
import app.files.Engine;
import app.guard.Guard;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.model.Model;
import app.pipeline3.BufferPool;
import kotlin.ResultKt;
import app.session.FrameBuilder;
import app.session.GameState;
import app.session.StateController;
import app.context.Context2;
import app.state.StateVector;
import kotlinx.coroutines.flow.FlowCollector;
import app.tasks.Worker;

// Fails when the mutex count goes above one as collection starts
public final class StartCollectLambda
    extends SuspendLambda
    implements Function2<Object, Object, Object> {
    public static Engine engine;
    public static StateController controller;
    public static long counter;
    public static BufferPool pool;
    public static Model model;
    public static BufferPool backupPool;
    public final DeferredFlow<?, ?> flow;
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        DeferredFlow<?, ?> owner = flow;
        StartCollectLambda newInstance = new StartCollectLambda(owner, continuation);
        engine = Engine.getInstance();
        controller = StateController.getInstance();
        BufferPool.acquire();
        return (Continuation<Unit>) (Continuation) newInstance;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        Model current = model = Model.getInstance();
        FrameBuilder.getInstance();
        Context2 context = current.root.context;
        StateVector vector = context.holder.vector;
        short scaled = (short) (vector.y * 29732);
        vector.y = scaled;
        vector.y = (short) (scaled + (short) (scaled - 15787));
        Session session = context.session;
        // Regardless of its old value, the session value ends at -17167: 19609 minus 6492 minus
        // 30308 is -17191, and adding 24 gives -17167.
        session.value = (session.value = 19609 - (10780 - 4288) - 30308) + 24;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows only if result is a Kotlin failure; startCollect passes Unit, which passes.
        ResultKt.throwOnFailure(result);
        Worker.getInstance();
        FrameBuilder.getInstance();
        GameState state = Root.getInstance().head.head.next.state;
        state.energy = (int) ((state.energy *= 17748) * 888.0416F);
        // The arguments are fixed, so only the returned count decides whether the start is
        // allowed: 0 or 1 passes, and 2 or more throws.
        int count = DeferredFlow.getMutex(this.flow).nextValue(true, (byte) 26, (short) 802);
        touchVector();
        if (count > 1) {
            String message = StringDecoder.buildString(-1148903755325L);
            backupPool = BufferPool.acquire();
            touchFrame();
            throw new IllegalStateException(message);
        }
        return Unit.INSTANCE;
    }
    public StartCollectLambda(DeferredFlow<?, ?> e, Continuation continuation) {
        super(2, continuation);
        this.flow = e;
    }
    public static StateVector touchVector() {
        StateVector vector = StateVector.create();
        GameState state = GameState.getInstance();
        short x = (short) (int) (vector.x * 440.3175F);
        vector.x = x;
        vector.y *= x;
        vector.x = (short) (x + 12685);
        int energy = state.energy;
        return vector;
    }
    /**
     * Only fetches the FrameBuilder singleton and builds a Guard; both callers discard the
     * returned value.
     */
    public static FrameBuilder touchFrame() {
        FrameBuilder frame = FrameBuilder.getInstance();
        new Guard().hashCode();
        if ((short) (25529 * 23007) == 12884) {
            Guard.flag = true;
        }
        return frame;
    }
    public final Object startCollect(FlowCollector collector, Continuation continuation, short flag, char marker, long token) {
        StartCollectLambda.engine = Engine.getInstance();
        counter = (long) ((counter = 14536) - 451.73502F);
        // The double cast is needed because create is declared to return a Continuation of Unit.
        StartCollectLambda lambda = (StartCollectLambda) (Object) create(collector, continuation);
        Unit unit = Unit.INSTANCE;
        pool = BufferPool.acquire();
        touchFrame();
        return lambda.invokeSuspend(unit);
    }
    @Override
    public Object invoke(Object collector, Object continuation) {
        return startCollect((FlowCollector) collector, (Continuation) continuation, (short) 604, '*', 3790839313971343038L);
    }
}
