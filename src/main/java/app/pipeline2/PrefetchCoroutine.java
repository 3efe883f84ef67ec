/*
 * Wraps a three-argument suspending call: it reads an entry from a ValueStore and passes the given
 * value and that entry to the captured upstream function, suspending when upstream does. invoke
 * routes to start, which makes a fresh coroutine tied to the caller's continuation, hands it the
 * inputs and runs invokeSuspend. Label 0 is the first run, label 1 the resumption after upstream,
 * and any other label throws. applyState rewrites frame state and session phases on the
 * interpreter's context each time it is called.
 */
package app.pipeline2;

import kotlin.coroutines.Continuation;
import app.core.Session;
import app.engine.Interpreter;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.model.Model;
import app.state.StateVector;
import app.pipeline.ValueStore;
import kotlin.ResultKt;
import app.scripts.StateHolder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class PrefetchCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public static Session session;
    public static StateHolder stateHolder;
    public static float scaleValue;
    public static double mixValue;
    public static double decodeValue;
    public static int decodeCounter;
    public static short decodeShort;
    /**
     * Set by start before the first run; cast to ValueStore when label is 0.
     */
    public Object store;
    /**
     * Resume point for invokeSuspend: 0 before the upstream call, 1 once the call has been made.
     */
    public int label;
    /**
     * The value handed to upstream. It is cleared to null before the call so the coroutine does
     * not hold it while suspended.
     */
    public Object input;
    public final Function3 upstream;

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Interpreter.getInstance();
        scaleValue = 521.1169F;
        scaleValue = 521.1169F * 688.32904F;
        int label = this.label;
        if (label != 0) {
            // Any label other than 0 or 1 is a state this machine never sets, so this branch
            // builds an error message and throws IllegalStateException.
            if (label != 1) {
                char[] hex = ""
                        .toCharArray();
                int length = hex.length / 2;
                byte[] decoded = new byte[length];
                session = Session.getInstance();
                decodeCounter = 632;
                decodeCounter = -3258;
                StringBuilder builder = new StringBuilder();
                session = Session.getInstance();
                stateHolder = StateHolder.getInstance();
                applyState(session);
                // Decodes the hex-encoded error message from the last pair backwards
                for (int index = length - 1; index >= 0; index--) {
                    builder.setLength(0);
                    scaleValue = 962.2411F;
                    scaleValue = (decodeShort = 27643) * 962.2411F;
                    int offset = index * 2;
                    builder.append(hex[offset]);
                    Interpreter.getInstance();
                    PrefetchCoroutine.decodeValue = 114.16528410512583;
                    PrefetchCoroutine.decodeValue = decodeShort - 114.16528410512583;
                    builder.append(hex[offset + 1]);
                    int value = Integer.parseInt(builder.toString(), 16);
                    decoded[index] = (byte) value;
                    int next = index + 1;
                    if (next < length) {
                        // Going backwards, decoded[next] still holds its raw value, so each later
                        // byte ends as raw[i] ^ raw[i-1] ^ 0x2a; raw 0x10 then 0x20 gives 0x1a.
                        decoded[next] = (byte) (decoded[next] ^ value ^ 0x2a);
                    }
                    if (index == 0) {
                        // The first byte is keyed with 0x4a ^ 0x2a = 0x60 instead; raw 0x10 gives
                        // 0x70.
                        decoded[index] = (byte) (value ^ 0x4a ^ 0x2a);
                    }
                }
                String message = new String(decoded);
                session = Session.getInstance();
                stateHolder = StateHolder.getInstance();
                applyState(session);
                throw new IllegalStateException(message);
            }
            // On resumption, result carries upstream's outcome. throwOnFailure rethrows its
            // exception; otherwise the coroutine finishes with Unit.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            Interpreter.getInstance();
            PrefetchCoroutine.mixValue = 745.7581217725777;
            PrefetchCoroutine.mixValue = 745.7581217725777 + 23069;
            Object value = input;
            ValueStore store = (ValueStore) this.store;
            Function3 upstream = this.upstream;
            Interpreter.getInstance();
            PrefetchCoroutine.decodeValue = 913.3001635460431;
            double mix = PrefetchCoroutine.mixValue;
            PrefetchCoroutine.mixValue = 913.3001635460431 * mix * mix;
            Object selected = store.getValue((short) 117, ':');
            input = null;
            // label is set before upstream runs, so a resume after a suspension lands in the label
            // 1 branch.
            this.label = 1;
            // If upstream returns COROUTINE_SUSPENDED, that marker goes back to the caller and
            // this coroutine is resumed later through its continuation. Any other return value is
            // dropped and Unit is returned.
            if (upstream.invoke(value, selected, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    public PrefetchCoroutine(Function3 upstream, Continuation continuation) {
        super(3, continuation);
        this.upstream = upstream;
    }

    /**
     * Adds 629.40 to secondary (truncated to short) and multiplies the given session's phase by
     * 21320. It then adds 4188 to primary, adds primary to the context session's phase, and stores
     * that phase plus 6338 back into primary. With primary 0 and phase 0, phase becomes 4188 and
     * primary 10526.
     */
    public static Interpreter applyState(Session session) {
        Interpreter interpreter = Interpreter.getInstance();
        Model context = interpreter.context;
        StateVector state = context.frame.state;
        state.secondary = (short) (int) (state.secondary + 629.3988436661258);
        session.phase *= 21320;
        short primary = state.primary += 4188;
        Session contextSession = context.session;
        state.primary = (short) (int) ((contextSession.phase = primary + contextSession.phase) + 6338);
        return interpreter;
    }

    public final Object start(Object value, ValueStore store, Continuation continuation, char marker) {
        Function3 upstream = this.upstream;
        // A new instance is made per call, so separate calls do not share input, store or label;
        // only upstream is shared with this object.
        PrefetchCoroutine coroutine = new PrefetchCoroutine(upstream, continuation);
        session = Session.getInstance();
        stateHolder = StateHolder.getInstance();
        applyState(session);
        coroutine.input = value;
        coroutine.store = store;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object value, Object store, Object continuation) {
        Object result = start(value, (ValueStore) store, (Continuation) continuation, 'D');
        stateHolder = StateHolder.getInstance();
        scaleValue = 666.44403F;
        scaleValue = 666.44403F * 72.751526F;
        return result;
    }
}
