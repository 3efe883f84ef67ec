/*
 * Runs one resumable step of a flow body. It reads a value from the block and lets the processor's
 * matcher decide whether to continue. If the value passes, it hands the stored argument and a
 * StateHolder wrapping that value to the owner's transform, then emits the transform's Result to
 * the FlowCollector it was created with. invoke, collectWith and create build a fresh instance for
 * each collector and start invokeSuspend at once; later resumptions re-enter invokeSuspend through
 * the state field. The static fields are global scratch values shared by every instance and
 * thread, and prepare and nextMarker also change the Interpreter's shared context.
 */
package app.engine2;

import app.core.Session;
import app.coroutine.Engine;
import app.engine.Interpreter;
import app.pipeline.PipelineHelper;
import app.pipeline.StateHolder;
import app.scripts.Result;
import app.session.GameState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.context.Context2;
import model.EventSource;
import app.state.StateVector;
import kotlin.ResultKt;

import java.io.UnsupportedEncodingException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RetryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public static double elapsed;
    public static short counter;
    public static byte marker;
    public static int total;
    public static EventSource events;
    public static byte flag;
    public static PipelineHelper channel;
    public static long deadline;
    public static Interpreter holder;
    public static PipelineHelper sink;
    public static EventSource cache;
    public static short offset;
    public static short span;
    public static int slot;
    /**
     * Resume point read by invokeSuspend; set to 1 before the transform call and to 2 before the
     * emit, so a suspended call continues at the right step.
     */
    public int state;
    /**
     * FlowCollector to emit to; set by create, kept across the transform's suspension and cleared
     * before the emit.
     */
    public Object collector;
    /**
     * Supplies the matcher that gates the block's value; RetryLambda passes the same
     * TransformedFlow here and as owner.
     */
    public final FlowRunner processor;
    public final Function0 block;
    public final TransformedFlow owner;
    /**
     * Passed unchanged as the transform's first argument.
     */
    public final Object argument;

    /* Resumable state machine: 0 = start, 1 = after the transform, 2 = after the emit. */
    @Override
    public final Object invokeSuspend(Object result) {
        final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        channel = PipelineHelper.getInstance();
        // computeTimeout always returns 0, so deadline is reset to 0 on every entry.
        deadline = computeTimeout();
        final int label = this.state;
        final FlowCollector flowCollector;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    // Unknown state: decode the error message and fail.
                    int evenKey = 75;
                    int oddKey = 24;
                    final char[] hexChars = ""
                            .toCharArray();
                    elapsed = 675.4640643022701;
                    elapsed = (flag = 93) + 675.4640643022701;
                    // Two hex characters make one byte, so integer division drops an odd trailing
                    // character.
                    final int length = hexChars.length / 2;
                    final byte[] resultBytes = new byte[length];
                    final short seed = 25174;
                    counter = seed;
                    elapsed = 41.32727727407259;
                    counter = (short) (seed - (short) (int) (seed + 41.32727727407259));
                    final StringBuilder builder = new StringBuilder();
                    counter -= 8649;
                    for (int i = 0; i < length; i++) {
                        holder = Interpreter.getInstance();
                        counter = (short) ((counter = 11725) * 13228);
                        builder.setLength(0);
                        final int index = i * 2;
                        final char hexCh1 = hexChars[index];
                        cache = EventSource.getInstance();
                        marker = nextMarker();
                        builder.append(hexCh1);
                        final char hexCh2 = hexChars[index + 1];
                        marker = (byte) (int) (marker * 338.20386F);
                        builder.append(hexCh2);
                        final String hexPair = builder.toString();
                        counter = (short) (int) ((counter = 19841) * 312.4841F);
                        slot = 26430;
                        slot = 41019;
                        final int hexValue = Integer.parseInt(hexPair, 16);
                        // Even and odd byte positions use separate keys, and each key is replaced
                        // by the current hex value XOR 5, so each output byte depends on the pair
                        // two positions earlier.
                        if ((i & 1) == 0) {
                            resultBytes[i] = (byte) (evenKey ^ hexValue);
                            evenKey = hexValue ^ 5;
                        } else {
                            resultBytes[i] = (byte) (oddKey ^ hexValue);
                            oddKey = hexValue ^ 5;
                        }
                    }
                    String message;
                    try {
                        // UTF-8 is a charset every JVM must support, so the catch branch falls
                        // back to the platform default only if that lookup fails.
                        message = new String(resultBytes, "UTF-8");
                        final short base = counter = 8599;
                        total = 27918;
                        counter = (short) (base * 27918);
                    } catch (final UnsupportedEncodingException e) {
                        message = new String(resultBytes);
                        prepare(holder = Interpreter.getInstance());
                    }
                    prepare(holder = Interpreter.getInstance());
                    throw new IllegalStateException(message);
                }
                // State 2: the emit has resumed, so a failure is rethrown here; otherwise the body
                // is complete.
                ResultKt.throwOnFailure(result);
                holder = Interpreter.getInstance();
                elapsed = 835.4037388184088;
                elapsed = (span = 27333) * 835.4037388184088;
                return Unit.INSTANCE;
            }
            // State 1: the transform suspended and has now resumed with its Result; the collector
            // saved before suspending is restored for the emit below.
            flowCollector = (FlowCollector) this.collector;
            ResultKt.throwOnFailure(result);
        } else {
            // holder must be assigned here, because its state is read a few steps below to set
            // session.phase.
            prepare(holder = Interpreter.getInstance());
            ResultKt.throwOnFailure(result);
            flowCollector = (FlowCollector) this.collector;
            final FlowRunner processor = this.processor;
            final Object value = this.block.invoke();
            sink = PipelineHelper.getInstance();
            final long stamp = deadline = 21056;
            final Context2 context = holder.state;
            // phase becomes 21056 minus the current energy; for example, energy 1000 gives 20056.
            context.session.phase = stamp - context.game.energy;
            final FlowRunner.Matcher matcher = processor.createMatcher(0.05123508F);
            computeTimeout();
            // A rejected value ends the body without calling the transform or emitting anything.
            if (!matcher.matches(value)) {
                return Unit.INSTANCE;
            }
            final Function3 transform = TransformedFlow.getTransform(this.owner);
            cache = EventSource.getInstance();
            offset = (short) ((offset = 2767) * 138);
            final Object argument = this.argument;
            final StateHolder stateHolder = new StateHolder<>(value);
            final short base = span = 23774;
            span = (short) (offset - base);
            // Collector and state are saved before the call because a suspending transform resumes
            // this same object through invokeSuspend, entering at state 1.
            this.collector = flowCollector;
            this.state = 1;
            result = transform.invoke(argument, stateHolder, this);
            if (result == suspended) {
                return suspended;
            }
        }
        // Any result that is not a Result fails here with ClassCastException.
        final Result transformResult = (Result) result;
        // Cleared before emitting; no later state reads the collector.
        this.collector = null;
        this.state = 2;
        final Object emitted = flowCollector.emit(transformResult, this);
        final long collectMark = deadline = 14167;
        slot = 4682;
        deadline = collectMark - (4682 + (flag = 35));
        // A suspended emit resumes at state 2, which only checks for failure.
        if (emitted == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity 2 matches the (collector, continuation) call made through invoke; the collector itself
     * is attached later by create.
     */
    public RetryCollector(final FlowRunner processor, final Function0 block, final Continuation continuation,
            final TransformedFlow owner, final Object argument) {
        super(2, continuation);
        this.processor = processor;
        this.block = block;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * base is 12106*65 + 23027 = 809917, which is above 31195, so the result is always base - base
     * = 0; the lasting effect is two writes to engine.ratio.
     */
    public static long computeTimeout() {
        final long base = 12106 * 65 + 23027;
        final Engine engine = Engine.getInstance();
        final double scaled = engine.ratio = base * 991.56946F;
        final long timeout = base <= 31195 ? (long) (base * 706.2166611959233) : base - base;
        engine.ratio = 920.89105F * scaled;
        return timeout;
    }

    /**
     * Scales the shared session phase, vector level and game energy in place through long, int and
     * short casts, so the values wrap on overflow and each call compounds the previous ones;
     * returns the current PipelineHelper.
     */
    public static PipelineHelper prepare(final Interpreter interpreter) {
        final PipelineHelper helper = PipelineHelper.getInstance();
        final Context2 context = interpreter.state;
        final Session session = context.session;
        session.phase = (long) ((session.phase = (session.phase = (long) (session.phase * 121.90533213912846)) * 3)
                * 123.6199912517142);
        final StateVector vector = context.vectors.vector;
        // level holds the product after the in-place multiply and feeds the second level update
        // below.
        final short level = vector.level *= 23784;
        final GameState game = context.game;
        final int energy = game.energy;
        game.energy = energy * (int) (energy * 753.642102128203);
        vector.level = (short) ((vector.level = (short) (int) (level - 280.48737F)) * 3931);
        return helper;
    }

    /**
     * Net effect: level shifts by 25072 - 8665, depth shrinks, phase is multiplied by 14474 and
     * energy gains 15508. The return value is a constant: (byte)(int)(84 - 720.7...) = (byte)-636
     * = -124.
     */
    public static byte nextMarker() {
        final Context2 context = Interpreter.getInstance().state;
        final StateVector vector = context.vectors.vector;
        final short level = vector.level += 25072;
        final short depth = vector.depth;
        vector.depth = (short) (depth - (short) (int) (depth * 936.3635759922641));
        vector.level = (short) (level - 8665);
        final GameState game = context.game;
        final int energy = game.energy;
        context.session.phase *= 14474;
        game.energy = energy + 15508;
        return (byte) (int) ((byte) (82 + 2) - 720.7086525826553);
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        final FlowRunner processor = this.processor;
        final Function0 block = this.block;
        final TransformedFlow owner = this.owner;
        final Object argument = this.argument;
        final RetryCollector retryCollector = new RetryCollector(processor, block, continuation, owner, argument);
        counter = (short) ((counter = 22901) - 4);
        retryCollector.collector = value;
        return retryCollector;
    }

    /**
     * Starts the new instance at once with Unit as its resume value, so its state-0 branch runs
     * synchronously until the transform or the emit suspends; the result is Unit or the suspension
     * marker.
     */
    public final Object collectWith(final FlowCollector value, final Continuation continuation, final byte tag) {
        final Continuation created = this.create(value, continuation);
        total = 2440;
        total = (int) (2440 * 128.16411F);
        final Object resultObj = ((RetryCollector) created).invokeSuspend(Unit.INSTANCE);
        cache = EventSource.getInstance();
        total = 28719;
        total = 28719 * 13158;
        return resultObj;
    }

    @Override
    public Object invoke(final Object value, final Object continuation) {
        final FlowCollector flowCollector = (FlowCollector) value;
        final Continuation cont = (Continuation) continuation;
        events = EventSource.getInstance();
        flag = nextMarker();
        return this.collectWith(flowCollector, cont, (byte) 7);
    }
}
