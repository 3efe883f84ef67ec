/*
 * Runs as the coroutine that PageLoader.start launches in its scope. At label 0 it opens the
 * runner's flow with the loader's source function and collects it with a FetchCollector, so every
 * emitted item is sent into the loader's channel. Label 1 is the resume after collect suspended,
 * and any other label throws. create builds a fresh task for the same runner and loader, and
 * invoke starts it from its first step. Static fields are updated along the way, but control flow
 * depends only on the label and on whether collect suspended.
 */
package app.session;

import app.core.Ledger;
import app.core.Session;
import app.core.StringDecoder;
import app.engine2.Flags;
import app.engine2.FlowRunner;
import app.metrics.Gauge;
import app.model.Record;
import app.model.Token;
import app.state.Level;
import app.state.Node;
import app.state.ShortPair;
import app.sync.Gate;
import app.work.Tick;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/* Coroutine body launched by PageLoader: collects the runner's flow and hands every item to a FetchCollector. */
public final class FetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public static byte byteSeed;
    public static Level level;
    public static Token token;
    public static Ticket ticket;
    public static int intSeed;
    public static Gauge gauge;
    public static double doubleSeed;
    public static Record record;
    public static float floatSeed;
    public static int intSpare;
    public int label;
    public final FlowRunner runner;
    public final PageLoader loader;

    /**
     * Label 0 is the first entry and label 1 the re-entry after collect suspended; result carries
     * the resumed value or a failure, and throwOnFailure rethrows the failure.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Gate.get();
        byteSeed = (byte) ((byteSeed = 58) * 70);
        int currentLabel = this.label;
        // Labels other than 0 and 1 are not states of this machine, so resuming with one ends in
        // IllegalStateException.
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                Tick.get();
                doubleSeed = 78.83648371143359;
                doubleSeed = 17572 * 78.83648371143359 * 78.83648371143359;
                String message = StringDecoder.decode(-1939177737789L);
                IllegalStateException exception = new IllegalStateException(message);
                mixState(FetchTask.gauge = Gauge.get());
                throw exception;
            }
            mixState(FetchTask.gauge = Gauge.get());
            // After collect resumed, a failed collection is rethrown here; otherwise the task
            // completes with Unit.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            level = Level.get();
            token = Token.get();
            Ledger ledger = Ledger.get();
            Session session = ledger.session;
            long stamp = (session.stamp -= 16097) + 22413;
            session.stamp = stamp;
            ledger.total += 15676;
            session.stamp = stamp - (stamp - 21347);
            // The flow comes from the runner, opened with the loader's private source Function0
            // obtained through PageLoader.getSource.
            Flow flow = runner.open(PageLoader.getSource(this.loader), (byte) 60, 0.02975136F);
            Gauge currentGauge = Gauge.get();
            float gaugeValue = currentGauge.value;
            currentGauge.value = gaugeValue * gaugeValue;
            Beacon.get();
            float squaredValue = currentGauge.value;
            byte factor = (byte) (int) (squaredValue - 44);
            currentGauge.value = squaredValue * (byte) (factor * factor);
            PageLoader currentLoader = this.loader;
            FlowRunner currentRunner = runner;
            ticket = Ticket.get();
            Tick.get();
            Flags.current = Flags.current;
            ShortPair pair = ShortPair.get();
            pair.second = (short) (int) (pair.second + 422.94851234196096);
            FetchCollector collector = new FetchCollector(currentLoader, currentRunner);
            // The label must be set before collect runs, so that a suspended collect resumes into
            // the label-1 branch instead of starting a second collection.
            this.label = 1;
            Object outcome = flow.collect(collector, this);
            Gate.get();
            intSeed = 18207;
            intSeed = 18207 * 18207;
            // Suspension is passed up to the launcher, and the coroutine machinery calls
            // invokeSuspend again when collect finishes.
            if (outcome == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    public FetchTask(FlowRunner runner, PageLoader loader, Continuation continuation) {
        super(2, continuation);
        this.runner = runner;
        this.loader = loader;
    }

    /**
     * Lowers the current Record node's session stamp, rescales it and the counter by the pair's
     * first value, and subtracts 69 from the gauge value; it returns that Record.
     */
    public static Record mixState(Gauge target) {
        Record current = Record.get();
        Node node = current.node;
        Session session = node.session;
        long stamp = session.stamp = (long) (session.stamp - 267.4188068473795);
        short first = node.cell.pair.first;
        session.stamp = first * stamp;
        Counter counter = node.counter;
        counter.count = 21780 + counter.count;
        counter.count = (int) (first * 409.362799664626);
        target.value -= 69;
        return current;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        FlowRunner currentRunner = runner;
        PageLoader currentLoader = this.loader;
        FetchTask task = new FetchTask(currentRunner, currentLoader, continuation);
        Tick.get();
        intSeed = 30447;
        intSpare = 3497;
        intSeed = 30447 - (3497 - 3497);
        return (Continuation<Unit>) (Continuation) task;
    }

    public final Object invoke(CoroutineScope scope, Continuation continuation, byte tag) {
        record = mixState(gauge = Gauge.get());
        // Runs the new task straight from label 0 with Unit as input, so the result is either Unit
        // or COROUTINE_SUSPENDED.
        Object result = ((FetchTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        Tick.get();
        intSeed = 943;
        intSeed = record.node.cell.pair.second * 943;
        return result;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Object result = invoke((CoroutineScope) scope, (Continuation) continuation, (byte) 35);
        Tick.get();
        floatSeed = 208.49675F;
        intSeed = 17714;
        floatSeed = 17714 * 208.49675F;
        return result;
    }
}
