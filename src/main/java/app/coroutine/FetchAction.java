/*
 * A suspendable block that gets the result flow from the screen and collects it with a FetchStep,
 * which passes the answer for the query to the callback continuation. invokeSuspend is a state
 * machine keyed by label. State 0 starts collection and records state 1 first, so a suspended
 * collect resumes into state 1, which only rethrows a failure and completes. create builds a fresh
 * copy from the same screen, query and callback, and start or invoke run that copy at once.
 */
package app.coroutine;

import kotlinx.coroutines.CoroutineScope;
import app.pipeline.Constants;
import kotlin.coroutines.Continuation;
import app.core.Session;
import app.engine.Monitor;
import app.fetch.MainScreen;
import app.flow.StateCache;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FetchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public static Monitor monitor;
    public static Session session;
    public static StateCache stateCache;
    public static Session spareSession;
    public static byte byteSeed;
    public static long tally;
    public int label;
    public final MainScreen screen;
    public final String query;
    public final Continuation<String> callback;

    public FetchAction(MainScreen screen, String query, Continuation<? super String> callback, Continuation<? super FetchAction> completion) {
        super(2, (Continuation) completion);
        this.screen = screen;
        this.query = query;
        this.callback = (Continuation<String>) callback;
    }

    /**
     * Writes a fixed phase whatever the session held before. The constant arithmetic makes value
     * -13400, so the branch is always taken: phase ends as (38 - 12797) * -12797 and the method
     * returns -13454.
     */
    public static short adjustPhase(Session target) {
        int value = (short) (int) ((short) (31246 * 21096) * 749.662744729502);
        long phase = (long) (value + 602.1812941361811);
        target.phase = phase;
        if (value <= 27584) {
            target.phase = (38 + phase) * phase;
            value -= 54;
            value = (short) value;
        }
        return (short) value;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        MainScreen screen = this.screen;
        String query = this.query;
        Continuation<String> callback = this.callback;
        FetchAction action = new FetchAction(screen, query, callback, (Continuation) completion);
        monitor = Monitor.getInstance();
        spareSession = Session.getInstance();
        stateCache = StateCache.getInstance();
        adjustPhase(spareSession);
        return (Continuation<Unit>) (Continuation) action;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        monitor = Monitor.getInstance();
        session = Session.getInstance();
        stateCache = StateCache.getInstance();
        adjustPhase(session);
        int label = this.label;
        // Any label other than 0 or 1 is an unknown resume state, so the block throws instead of
        // continuing.
        if (label != 0) {
            if (label != 1) {
                String message = Constants.resolve("");
                stateCache = StateCache.getInstance();
                long base = 8062;
                tally = base;
                long squared = base * base;
                tally = squared;
                tally = 17875 * squared * squared;
                throw new IllegalStateException(message);
            }
            monitor = Monitor.getInstance();
            byteSeed = (byte) ((byteSeed = 16) + 22181);
            // This is the resume after collect suspended. A failed result from the collection is
            // rethrown here; otherwise the block falls through and completes with Unit.
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            monitor = Monitor.getInstance();
            session = Session.getInstance();
            stateCache = StateCache.getInstance();
            adjustPhase(session);
            Flow stream = screen.results(0.66289294F, false);
            monitor = Monitor.getInstance();
            spareSession = Session.getInstance();
            stateCache = StateCache.getInstance();
            adjustPhase(spareSession);
            FetchStep step = new FetchStep<>(screen, this.query, callback);
            // The label must be set before collect, because a suspended collect re-enters
            // invokeSuspend with this label, and that call must not start collecting again.
            this.label = 1;
            monitor = Monitor.getInstance();
            stateCache = StateCache.getInstance();
            adjustPhase(spareSession);
            // The suspended marker has to be returned unchanged so the caller suspends rather than
            // treating the block as finished.
            if (stream.collect(step, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    public final Object start(CoroutineScope scope, Continuation completion, byte mode, int size) {
        // The fresh copy runs, not this object, so this instance keeps its initial label.
        Continuation<Unit> created = create(scope, completion);
        spareSession = Session.getInstance();
        tally = 5996;
        long base = 22173;
        tally = base;
        tally = base - base;
        FetchAction action = (FetchAction) (Object) created;
        Unit unit = Unit.INSTANCE;
        long next = tally = 13444;
        tally = (byteSeed = 72) * next;
        return action.invokeSuspend(unit);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return start((CoroutineScope) scope, (Continuation) completion, (byte) 28, 979);
    }
}
