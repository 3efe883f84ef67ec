/*
 * Wraps a two-argument suspending call: it selects an entry from a ValueStore and passes it to the
 * captured upstream function, suspending when upstream does. invoke goes through startReload,
 * which uses create to build a fresh coroutine holding the store and then runs invokeSuspend.
 * Label 0 is the first run, label 1 the resumption, and any other label throws. refreshHandler
 * recomputes the game energy after every startReload and once more on resumption.
 */
package app.pipeline2;

import app.bytes.ByteStrings;
import kotlin.coroutines.Continuation;
import app.engine.Handler2;
import app.engine.Interpreter;
import app.flow.Renderer;
import app.flow.StateCache;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.model.Model;
import app.state.StateVector;
import app.pipeline.ValueStore;
import kotlin.ResultKt;
import app.runtime.Runner;
import app.session.FrameBuilder;
import app.session.GameState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public static FrameBuilder frameBuilder;
    public static short mixShort;
    public static float errorValue;
    public static float stepValue;
    /**
     * Set by create; read as a ValueStore on the first run.
     */
    public Object store;
    public int label;
    public final Function2 upstream;

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            // Any label besides 0 and 1 is not a state this machine sets, so this branch throws
            // IllegalStateException with a message from ByteStrings.decode.
            if (label != 1) {
                byte[] encoded = {};
                frameBuilder = FrameBuilder.getInstance();
                errorValue = 280.70212F;
                float scaled = 280.70212F * 29114;
                errorValue = scaled;
                mixShort = (short) (int) ((mixShort = 4266) * 107.57482F);
                errorValue = scaled + scaled;
                String message = ByteStrings.decode(encoded, new byte[]{});
                IllegalStateException exception = new IllegalStateException(message);
                stepValue = 206.7051F;
                errorValue = 206.7051F * 206.7051F;
                throw exception;
            }
            ResultKt.throwOnFailure(result);
            // Reached only after upstream suspended and later resumed without failure. invoke
            // already ran refreshHandler when the suspension marker was returned, so energy is
            // recomputed a second time here.
            refreshHandler();
        } else {
            ResultKt.throwOnFailure(result);
            Renderer.getInstance();
            Model context = Interpreter.getInstance().context;
            StateVector state = context.frame.state;
            short secondary = state.secondary += 17339;
            GameState game = context.input;
            int energy = game.energy * 20045;
            game.energy = energy;
            // primary becomes the session phase plus the new secondary and the scaled energy,
            // narrowed to short. Energy is then multiplied again by 1791832, and the int product
            // wraps on overflow.
            state.primary = (short) (int) (context.session.phase + (secondary + energy));
            game.energy = energy * 1791832;
            ValueStore store = (ValueStore) this.store;
            Function2 upstream = this.upstream;
            Object selected = store.getValue((short) 610, 'l');
            frameBuilder = FrameBuilder.getInstance();
            Runner.getInstance();
            StateCache.getInstance();
            // label moves to 1 before upstream runs, so a later resume takes the resumption
            // branch.
            this.label = 1;
            Object outcome = upstream.invoke(selected, this);
            short seed = 28929;
            mixShort = seed;
            mixShort = (short) (seed * seed);
            // The mixShort writes above run whether or not upstream suspended; the suspension
            // marker is returned only after them.
            if (outcome == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    public ReloadCoroutine(Function2 upstream, Continuation continuation) {
        super(2, continuation);
        this.upstream = upstream;
    }

    public static Handler2 refreshHandler() {
        Handler2 handler = Handler2.getInstance();
        GameState game = GameState.getInstance();
        // Each assignment feeds the next one: energy 0 becomes 358, then 36874, 36835, 57808,
        // 57307 and 65863, and finally 86416.
        game.energy = (game.energy = (game.energy = (int) ((game.energy = (game.energy = (game.energy = (game.energy = (int) (game.energy + 358.51276F)) * 103) - 39) + 20973)
                - 500.7693015328761)) + 8556) + 20553;
        return handler;
    }

    @Override
    public final Continuation<Unit> create(Object store, Continuation<?> continuation) {
        Function2 upstream = this.upstream;
        mixShort = (short) ((mixShort = 4266) - 11932);
        ReloadCoroutine coroutine = new ReloadCoroutine(upstream, continuation);
        coroutine.store = store;
        // Returned as Continuation<Unit> to match the SuspendLambda signature; startReload casts
        // it back to call invokeSuspend.
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    public final Object startReload(ValueStore store, Continuation continuation, char marker) {
        Continuation<Unit> created = create(store, continuation);
        stepValue = 216.81458F;
        stepValue = 216.81458F - 13916;
        return ((ReloadCoroutine) (Object) created).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object store, Object continuation) {
        // refreshHandler runs after startReload returns, whether the result is Unit or the
        // suspension marker.
        Object result = startReload((ValueStore) store, (Continuation) continuation, 'd');
        refreshHandler();
        return result;
    }
}
