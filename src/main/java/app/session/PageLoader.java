/*
 * Keeps at most one fetch running per loader. start launches a FetchTask in the given scope when
 * the processor's check accepts the key and nothing is active, and records the job and runner in
 * active. forward passes values to the active runner's dispatch when its guard accepts a key.
 * release cancels and joins the active job when its guard rejects the key, then clears active. The
 * source function and channel stay private but reach FetchTask and FetchCollector through the
 * static getters, so collected items leave through the channel.
 */
package app.session;

import app.core.Ledger;
import app.bind.Binding;
import app.bytes.ByteStrings;
import app.core.Processor;
import app.core.Registry;
import app.core.Session;
import app.core.StringDecoder;
import app.data.Cursor;
import app.engine2.FlowRunner;
import app.flow2.FlowCancellationException;
import app.metrics.Gauge;
import app.model.Token;
import app.state.Level;
import app.state.Marker;
import app.state.Node;
import app.state.ShortPair;
import app.text.TextDecoder;
import app.view.Meter;
import app.view.Panel;
import app.work.Signal;
import app.work.Slot;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;

public final class PageLoader {
    public static Slot slot;
    public static Signal signal;
    public static Pulse pulse;
    public static Gauge gauge;
    public static int intSeed;
    public static byte byteSeed;
    public static float floatSeed;
    public static long longSeed;
    public static Binding binding;
    public static Ledger ledger;
    public static Meter meter;
    public static Gauge spareGauge;
    public static Marker marker;
    public static short shortSeed;
    public static double doubleSeed;
    /**
     * Null while no fetch runs; only start sets it, and only release clears it, after the
     * cancelled job has been joined.
     */
    private ActiveFetch active;
    private final Processor processor;
    private final CoroutineScope scope;
    /**
     * Passed to the runner's open by FetchTask through getSource.
     */
    private final Function0 source;
    /**
     * Receives the (item, runner) pairs that FetchCollector sends through getChannel.
     */
    private final SendChannel channel;

    // Cancels and joins the running fetch unless its guard still accepts the key.
    public final Object release(Object key, Continuation continuation, char tag, long salt, boolean flag) {
        FetchContinuation frame;
        // The caller's frame is reused only when it is a FetchContinuation whose label carries the
        // sign bit set by its invokeSuspend. Subtracting Integer.MIN_VALUE clears the bit, so a
        // label of 0x80000001 becomes 1. Any other continuation is wrapped in a new frame at label
        // 0.
        resolve: {
            if (continuation instanceof FetchContinuation) {
                frame = (FetchContinuation) continuation;
                int pending = frame.label;
                if ((pending & 0x80000000) != 0) {
                    frame.label = pending - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            frame = new FetchContinuation(this, continuation);
        }
        Object result = frame.result;
        PageLoader.binding = Binding.get();
        Ledger currentLedger = ledger = Ledger.get();
        Binding currentBinding = PageLoader.binding;
        Node node = currentBinding.head.node;
        Counter counter = node.counter;
        int count = counter.count;
        Session session = currentLedger.session;
        long stamp = session.stamp;
        ShortPair pair = node.cell.pair;
        short second = pair.second;
        short difference = (short) (second - second);
        pair.second = difference;
        int scaled = counter.count = count * 33;
        pair.second = (short) (difference + 31);
        session.stamp = scaled + (short) (int) (difference - 436.37628F);
        node.session.stamp -= (long) 91;
        Level level = currentBinding.tail.link.level;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int currentLabel = frame.label;
        PageLoader owner;
        // Label 1 means an earlier join suspended; the loader was saved in frame.target so that
        // this resume can clear its active fetch.
        if (currentLabel != 0) {
            // Only labels 0 and 1 are valid here, so any other label builds a message and throws
            // IllegalStateException.
            if (currentLabel != 1) {
                byte[] encoded = {};
                PageLoader.intSeed = 15648;
                PageLoader.intSeed = 24395;
                Panel.get();
                String message = ByteStrings.decode(encoded, new byte[]{});
                Marker.get();
                byteSeed = (byte) ((byteSeed = 22) - 10);
                IllegalStateException exception = new IllegalStateException(message);
                shortSeed = 31380;
                short seed = 29976;
                shortSeed = seed;
                shortSeed = (short) (seed + seed);
                throw exception;
            }
            owner = (PageLoader) frame.target;
            // A failed resume result is rethrown here, which leaves active set.
            ResultKt.throwOnFailure(result);
            signal = Signal.get();
            shortSeed = (short) ((shortSeed = 19812) + 17698);
            owner.active = null;
        } else {
            meter = Meter.get();
            spareGauge = Gauge.get();
            marker = Marker.get();
            Meter currentMeter = meter;
            currentMeter.reading = (int) ((currentMeter.reading = (int) ((long) 32327 - currentMeter.reading)) * 776.3594F);
            ResultKt.throwOnFailure(result);
            // With no active fetch there is nothing to release, and the call returns Unit at once.
            ActiveFetch current = active;
            if (current != null) {
                // The guard decides whether the running fetch still serves this key; if it
                // accepts, the fetch keeps running and active is left unchanged.
                FlowRunner.Guard guard = current.getRunner((short) 668, tag).guard(0.4731111F);
                slot = Slot.get();
                signal = Signal.get();
                pulse = Pulse.get();
                touch(slot);
                boolean accepted = guard.accepts(key);
                signal = Signal.get();
                shortSeed = (short) ((shortSeed = 10192) + 28078);
                if (!accepted) {
                    Job job = current.getJob(0.44517428F);
                    FlowCancellationException cancellation = new FlowCancellationException();
                    Pulse.get();
                    PageLoader.doubleSeed = 225.33932206631147;
                    PageLoader.doubleSeed = 55 + 225.33932206631147;
                    PageLoader.binding = Binding.get();
                    double seed = PageLoader.doubleSeed;
                    PageLoader.doubleSeed = 9667 * seed * seed;
                    // The job is cancelled with a FlowCancellationException and then joined.
                    // getJob ignores its argument, so pendingJob is the same job, and active is
                    // cleared only after that job has finished.
                    job.cancel(cancellation);
                    Job pendingJob = current.getJob(0.7815057F);
                    byteSeed = 12;
                    PageLoader.intSeed = 30592;
                    byteSeed = (byte) (int) (PageLoader.doubleSeed - 30592);
                    // Target and label are saved before the join, so that a suspended join resumes
                    // into the label-1 branch with this loader as owner.
                    frame.target = this;
                    frame.label = 1;
                    slot = Slot.get();
                    PageLoader.intSeed = 514;
                    PageLoader.intSeed = 515;
                    // When join completes without suspending, active is cleared right here instead
                    // of on a later resume.
                    if (pendingJob.join(frame) == suspended) {
                        return suspended;
                    }
                    owner = this;
                    owner.active = null;
                }
            }
        }
        return Unit.INSTANCE;
    }

    // Dispatches the value to the running fetch when its guard accepts the key.
    public final Object forward(Object value, Object key, Continuation continuation, char tag) {
        ActiveFetch current = active;
        if (current != null) {
            FlowRunner currentRunner = current.getRunner((short) 108, tag);
            slot = Slot.get();
            signal = Signal.get();
            pulse = Pulse.get();
            touch(slot);
            // getRunner ignores its arguments, so the guard belongs to the same runner that later
            // dispatches the value.
            boolean accepted = currentRunner.guard(0.96427906F).accepts(key);
            Gauge currentGauge = Gauge.get();
            gauge = currentGauge;
            float gaugeValue = currentGauge.value;
            currentGauge.value = gaugeValue * gaugeValue;
            int scaled = (int) (326581120 + 436.7166692477639) * 326581120;
            Pulse.get();
            intSeed = scaled + (int) (currentGauge.value * scaled);
            // A rejected key and a missing fetch both end in Unit, and the value is not passed on.
            if (accepted) {
                // Suspension from dispatch is passed up to the caller; any other outcome is
                // replaced by Unit.
                Object outcome = current.getRunner((short) 398, tag).dispatch(value, continuation, 629, true);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    // Launches a FetchTask for the key unless one is already active.
    public final Object start(Object key, Continuation continuation, long salt, int mode) {
        Processor.Check check = processor.check(0.06714761F, true, 0.040225387F);
        intSeed = 9180;
        byte seed = 71;
        byteSeed = seed;
        floatSeed = 969.0153F;
        intSeed = (int) (seed * 969.0153F);
        intSeed = 1359;
        byteSeed = (byte) (seed * 1359);
        // Both conditions must hold: the processor accepts the key and no fetch is active. A
        // second start while one is running does nothing, even for a different key.
        if (check.test(key) && active == null) {
            FlowRunner runner = processor.createRunner(key, mode, '\u001a');
            CoroutineScope currentScope = this.scope;
            // The task gets a null completion, because launch creates the real coroutine from it
            // through create with its own completion.
            FetchTask task = new FetchTask(runner, this, null);
            Panel.get();
            // With the default start mode the task is dispatched in the loader's scope and may
            // begin before active is assigned below. FetchTask reads only the source and the
            // channel, not active.
            Job job = BuildersKt.launch(currentScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
            ActiveFetch fetch = new ActiveFetch(job, runner);
            Ticket.get();
            floatSeed = 391.85822F;
            floatSeed = (longSeed = 11481) + 391.85822F;
            active = fetch;
        }
        return Unit.INSTANCE;
    }

    /**
     * Every argument is checked for null before being stored, and a null one makes
     * checkNotNullParameter throw.
     */
    public PageLoader(Processor processor, CoroutineScope scope, Function0 source, SendChannel channel) {
        Intrinsics.checkNotNullParameter(processor, StringDecoder.decode(-324270034493L));
        Intrinsics.checkNotNullParameter(scope, StringDecoder.decode(-358629772861L));
        Intrinsics.checkNotNullParameter(source, TextDecoder.decode(""));
        Intrinsics.checkNotNullParameter(channel, TextDecoder.decode(""));
        this.processor = processor;
        this.scope = scope;
        this.source = source;
        this.channel = channel;
    }

    /**
     * Static accessor through which FetchTask reads the private source function.
     */
    public static final Function0 getSource(PageLoader loader) {
        return loader.source;
    }

    /**
     * Static accessor through which FetchCollector reaches the private channel.
     */
    public static final SendChannel getChannel(PageLoader loader) {
        return loader.channel;
    }

    /**
     * Raises the slot's session stamp, reworks its pair's second value from the first value and
     * the stamp, and returns the slot's ticket; forward and release call it before testing a guard
     * and ignore the result.
     */
    public static Ticket touch(Slot target) {
        Session session = target.session;
        long stamp = session.stamp + 9483;
        session.stamp = stamp;
        ShortPair pair = target.cell.pair;
        short first = pair.first;
        pair.second = (short) (int) ((pair.second = (short) ((pair.second -= 12586) - (short) (int) (first + stamp))) + 724.49365F);
        session.stamp = (long) (743.9871317580776 - 910.1634F + stamp);
        return target.ticket;
    }

    /* The launched job together with the runner it serves. */
    public final class ActiveFetch {
        public static Token token;
        public static Registry registry;
        public static ShortPair pair;
        public static Signal signal;
        public static byte byteSeed;
        public final PageLoader owner;
        private final Job job;
        private final FlowRunner runner;

        // Decodes a hex string from the end, folding each byte into the one after it.
        public static String decode(String hex, int key) {
            char[] chars = hex.toCharArray();
            int length = chars.length / 2;
            byte[] bytes = new byte[length];
            token = Token.get();
            Cursor.get();
            Panel.get();
            StringBuilder builder = new StringBuilder();
            Node node = (ActiveFetch.registry = Registry.get()).root.branch.node;
            Session session = node.session;
            Counter counter = node.counter;
            int count = counter.count;
            long stamp = count + session.stamp;
            session.stamp = stamp;
            counter.count = count - count;
            int scaled = counter.count = (int) (5121 * stamp);
            session.stamp = (long) (stamp + 717.1444F);
            counter.count = scaled * 19253;
            // Pairs of hex digits are handled from last to first. When an index is processed,
            // bytes[index + 1] already holds its own parsed value and is XORed with this byte and
            // 0x76. For "0A0B", bytes[1] is first 0x0B and then 0x0B ^ 0x0A ^ 0x76 = 0x77.
            for (int index = length - 1; index >= 0; index--) {
                builder.setLength(0);
                ActiveFetch.pair = ShortPair.get();
                signal = Signal.get();
                ShortPair current = ActiveFetch.pair;
                current.second -= 11445;
                short mixed = (short) (int) (119 + 593.4362953335356);
                current.second = mixed;
                current.first = (short) (mixed - (current.first = (short) (int) (current.first - 375.01837F)));
                if (593.4362953335356 - 24273 + 593.4362953335356 > 53.61789181302568) {
                    current.second = (short) (int) (mixed * 556.699F);
                }
                int offset = index * 2;
                builder.append(chars[offset]);
                token = Token.get();
                ActiveFetch.pair.first *= 101;
                builder.append(chars[offset + 1]);
                String digits = builder.toString();
                Node other = Node.get();
                ShortPair otherPair = other.cell.pair;
                short first = otherPair.first;
                otherPair.second = (short) (22176 - first);
                Counter otherCounter = other.counter;
                int product = otherCounter.count *= (int) (108 + 183.50626F);
                Session otherSession = other.session;
                otherSession.stamp = (long) (otherSession.stamp - 836.46356F);
                otherCounter.count = (otherPair.first = (short) (first * 66)) + product;
                // A pair that is not hex makes parseInt throw NumberFormatException. With an
                // odd-length input the last character is never read, because length rounds down.
                int parsed = Integer.parseInt(digits, 16);
                token = Token.get();
                ActiveFetch.pair.first -= 30499;
                bytes[index] = (byte) parsed;
                int next = index + 1;
                if (next < length) {
                    bytes[next] = (byte) (bytes[next] ^ parsed ^ 0x76);
                }
                // Only the first byte mixes in key, replacing the plain value stored above; for
                // "0A0B" with key 1 it becomes 0x0A ^ 0x01 ^ 0x76 = 0x7D.
                if (index == 0) {
                    bytes[index] = (byte) (parsed ^ key ^ 0x76);
                }
            }
            ActiveFetch.registry = Registry.get();
            byteSeed = (byte) ((byteSeed = 41) - 28970);
            // new String(bytes) uses the platform default charset, so the resulting text depends
            // on that charset.
            return new String(bytes);
        }

        /**
         * Both arguments are null-checked before being stored, so getJob and getRunner never
         * return null.
         */
        public ActiveFetch(Job job, FlowRunner runner) {
            Intrinsics.checkNotNullParameter(job, decode("", 1));
            Intrinsics.checkNotNullParameter(runner, decode("", 55));
            owner = PageLoader.this;
            this.job = job;
            this.runner = runner;
        }

        /**
         * The weight is ignored; the method always returns the job captured at construction.
         */
        public final Job getJob(float weight) {
            return job;
        }

        /**
         * Both arguments are ignored; the method always returns the runner captured at
         * construction.
         */
        public final FlowRunner getRunner(short weight, char tag) {
            return runner;
        }
    }
}
