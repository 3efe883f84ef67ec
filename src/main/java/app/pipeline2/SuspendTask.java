/*
 * A coroutine body that wraps a three-argument suspend action and runs it once. invoke goes
 * through startCoroutine, which creates a fresh SuspendTask with the same delegate and the
 * caller's continuation, stores the input in pending and the holder in state, then runs the first
 * step. On label 0, it reads a value from the holder and calls the delegate with the pending
 * input, that value and itself as continuation, returning the suspension marker if the delegate
 * suspends. On label 1, it checks the resume result and returns Unit. Any other label builds a
 * message from embedded hex digits and throws IllegalStateException.
 */
package app.pipeline2;

import java.io.UnsupportedEncodingException;

import app.codec.EngineController;
import kotlin.coroutines.Continuation;
import app.core2.Bootstrap;
import app.coroutine.Engine;
import app.coroutine.SessionManager;
import app.fetch.StateHelper;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.pipeline.SharedInstance;
import app.pipeline.StateHolder;
import app.pipeline3.FrameController;
import kotlin.Unit;
import kotlin.ResultKt;
import app.runtime.Runner;
import app.session.ActionQueue;
import app.state.StateVector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class SuspendTask extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public static byte flagByte;
    public static float ratio;
    public static ActionQueue queue;
    public static StateHelper helper;
    public static SharedInstance sharedInstance;
    public static Runner runner;
    public static short limitShort;
    public static int tally;
    /**
     * This holder is a different StateHolder type from the one the coroutine reads its value from.
     */
    public static app.scripts.StateHolder holder;
    public static byte mode;
    public final Function3 delegate;
    /**
     * pending holds the first argument until the delegate is called.
     */
    public Object pending;
    /**
     * state holds the StateHolder argument for the same step.
     */
    public Object state;
    /**
     * label picks the resume point in invokeSuspend: 0 to start, 1 after the delegate has been
     * called.
     */
    public int label;

    /**
     * With an offset of 10 and an energy of 5, energy becomes 15, offset becomes 43 and energy
     * then becomes 1940.
     */
    public static void adjustState() {
        StateVector current = StateVector.getCurrent();
        current.energy = (short) (current.offset + current.energy);
        Engine.getInstance();
        current.offset = (short) (int) (current.offset + 33.37117710231885);
        SessionManager.getInstance();
        current.energy += 1925;
    }

    public static EngineController prepareEngine() {
        EngineController engine = EngineController.getInstance();
        Bootstrap.getInstance();
        return engine;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        // This is the marker a suspend call returns to signal that it suspended rather than
        // finished.
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        runner = Runner.getInstance();
        sharedInstance = SharedInstance.getInstance();
        prepareEngine();
        switch (this.label) {
            case 0:
                // throwOnFailure rethrows if the value passed in is a failed Result.
                ResultKt.throwOnFailure(input);
                Engine engine = Engine.getInstance();
                double previous = engine.ratio;
                double step = 9;
                // delta comes out as -r for a starting ratio r, and the ratio then becomes 442494
                // * ((10620 + delta) * delta - 45244); r = 0 gives -20020198536.
                double delta = step - (engine.ratio = previous + step);
                engine.ratio = delta;
                engine.ratio = 14274 * 31 * (engine.ratio = (engine.ratio = (10620 + delta) * delta) - (23967 + 21277));
                Object value = this.pending;
                StateHolder state = (StateHolder) this.state;
                Function3 action = this.delegate;
                FrameController.getInstance();
                flagByte = 24;
                flagByte = (byte) (flagByte * 24);
                Object contextValue = state.getValue((short) 726, 'G');
                // pending is cleared so this continuation no longer refers to the input once it
                // has been handed to the delegate.
                this.pending = null;
                // The label must be set before the call, because the delegate may resume this
                // continuation later, and invokeSuspend must then take case 1.
                this.label = 1;
                Object runResult = action.invoke(value, contextValue, this);
                runner = Runner.getInstance();
                flagByte = (byte) (flagByte + 78);
                // Returning the marker lets the caller suspend too; the later resume re-enters
                // with label 1.
                if (runResult == result) {
                    return result;
                }
                break;
            // On resume, only a failure check remains, after which the method returns Unit.
            case 1:
                ResultKt.throwOnFailure(input);
                break;
            default:
                adjustState();
                char[] chars = "".toCharArray();
                byte encoded = 28;
                flagByte = encoded;
                flagByte = (byte) (encoded + 11507);
                byte[] bytes = new byte[47];
                sharedInstance = SharedInstance.getInstance();
                mode = 95;
                mode = (byte) (mode * 4700);
                ratio = 856.2797F;
                ratio = ((float) mode) + 856.2797F;
                // Each byte is read from two hex digits
                StringBuilder hexBuilder = new StringBuilder();
                for (int i = 0; i < 47; i++) {
                    hexBuilder.setLength(0);
                    hexBuilder.append(chars[i * 2]);
                    tally = 4839;
                    limitShort = 803;
                    tally = limitShort - tally;
                    hexBuilder.append(chars[(i * 2) + 1]);
                    runner = Runner.getInstance();
                    sharedInstance = SharedInstance.getInstance();
                    prepareEngine();
                    // parseInt yields 0 to 255 and the byte cast wraps anything above 127, so "ff"
                    // is stored as -1.
                    bytes[i] = (byte) Integer.parseInt(hexBuilder.toString(), 16);
                    tally = 17311;
                    tally = 487754736;
                }
                // Unmask the bytes, each one chained to the one before it
                byte mask = 109;
                bytes[0] = (byte) (bytes[0] ^ 91);
                // prev holds the already unmasked value, so the bytes must be processed front to
                // back.
                int prev = bytes[0];
                int i2 = 1;
                while (i2 < 47) {
                    bytes[i2] = (byte) (prev ^ bytes[i2] ^ mask);
                    prev = bytes[i2];
                    i2++;
                }
                String text;
                try {
                    text = new String(bytes, "UTF-8");
                    Runner.getInstance();
                    tally = 25649;
                    tally = (int) (tally * 154.80125020446167);
                } catch (UnsupportedEncodingException e) {
                    queue = ActionQueue.getInstance();
                    tally = 32186;
                    tally = (int) (tally * 798.584F);
                    text = new String(bytes);
                }
                holder = app.scripts.StateHolder.getInstance();
                queue = ActionQueue.getInstance();
                helper = StateHelper.getInstance();
                float base = 29497;
                ratio = 12425 + (float) (int) (base * 902.32043F) * (float) (349.01447F * base + 802.6321087598693);
                IllegalStateException error = new IllegalStateException(text);
                float last = ratio;
                ratio = last * last;
                throw error;
        }
        // This is reached when the delegate finishes without suspending on label 0, or after a
        // resume on label 1.
        return Unit.INSTANCE;
    }

    public SuspendTask(Function3 suspendAction, Continuation continuation) {
        // Arity 3 matches Function3, and the continuation is the completion that is resumed when
        // this coroutine finishes.
        super(3, continuation);
        this.delegate = suspendAction;
    }

    @Override
    public Object invoke(Object input, Object context, Object continuation) {
        // The context is cast to StateHolder, so any other type throws ClassCastException.
        Object result = startCoroutine(input, (StateHolder) context, (Continuation) continuation, 0.660511F, false);
        runner = Runner.getInstance();
        sharedInstance = SharedInstance.getInstance();
        prepareEngine();
        return result;
    }

    public final Object startCoroutine(Object input, StateHolder holder2, Continuation continuation, float bias, boolean flag) {
        // A new object is made per call, so each run has its own label and pending values while
        // sharing the delegate.
        SuspendTask suspendTask = new SuspendTask(this.delegate, continuation);
        FrameController.getInstance();
        tally = 25016;
        tally = 25016 + 27462;
        suspendTask.pending = input;
        suspendTask.state = holder2;
        // Unit is the initial resume value, so the failure check in case 0 passes.
        Object resumeResult = suspendTask.invokeSuspend(Unit.INSTANCE);
        // adjustState runs after the first step whether or not the coroutine suspended.
        adjustState();
        return resumeResult;
    }
}
