package app.flow2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import app.core.StringDecoder;
import kotlin.coroutines.Continuation;
import app.flow.Counter;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import app.pipeline.Constants;
import app.pipeline.StateMachine;
import app.pipeline2.EventPipeline;
import app.pipeline3.AppContext;
import app.pipeline3.BufferPool;
import app.state.EventSource;
import app.state.StateVector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.text.ByteStrings;

public abstract class DeferredFlow<S, A> implements StateMachine<S, A> {
    public static BufferPool primaryPool;
    public static EventSource primarySource;
    public static float weight;
    public static byte flagByte;
    public static float ratio;
    public static BufferPool secondaryPool;
    public static AppContext context;
    public static byte level;
    public static byte mark;
    public static long stamp;
    public static byte tag;
    public static int code;
    public static float scale;
    public static EventSource secondarySource;
    public static int seed;
    private final Counter mutex;
    // Built once by collectWith
    private Flow<? extends S> cachedFlow;
    private final Channel<A> buffer;
    private final Function0<S> valueSupplier;

    @Override
    public Object dispatch(Object action, Continuation continuation, float f2, float f3) {
        requireFlow(1, 'k');
        context = AppContext.getInstance();
        scale = 503.69775F;
        scale = (float) (503.69775F + 171.07525739815432);
        if (mutex.count((short) 106, false) > 0) {
            // Sends the action into the buffer channel
            Object sent = buffer.send((A) action, continuation);
            secondarySource = EventSource.create();
            seed = 26109;
            seed = 52177;
            Object outcome = sent != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : sent;
            ratio = 527.6392F;
            ratio = 527.6392F * ((mark = 1) * (tag = 91));
            return outcome;
        }
        scale = 540.84875F;
        code = 16873;
        scale = (tag = 78) * 16873;
        byte[] bytes = {};
        long stampValue = stamp = 29684;
        stamp = (tag = 4) - stampValue;
        seed = 5435;
        seed = (int) (5435 * 848.5899643871047);
        String prefix = ByteStrings.toText(bytes, new byte[]{});
        secondaryPool = BufferPool.acquire();
        secondarySource = EventSource.create();
        touchContext();
        secondarySource = EventSource.create();
        scale = 61.053753F;
        scale = 61.053753F - 13065;
        String actionText = String.valueOf(action);
        String suffix = StringDecoder.buildString(-5658619416125L);
        secondaryPool = BufferPool.acquire();
        byte tagValue = tag = 64;
        tag = (byte) (seed * tagValue);
        byte step = 9;
        tag = step;
        tag = (byte) (step + 93);
        String message = prefix + actionText + suffix;
        secondaryPool = BufferPool.acquire();
        secondarySource = EventSource.create();
        touchContext();
        IllegalStateException ex = new IllegalStateException(message);
        tag = step;
        tag = (byte) (int) (step - 818.4808000597938);
        throw ex;
    }

    public DeferredFlow(S value) {
        Intrinsics.checkNotNull(value, Constants.text(""));
        this(new ConstantSupplier(value));
    }

    public DeferredFlow(Function0<? extends S> b) {
        Intrinsics.checkNotNull(b, Constants.text(""));
        this.valueSupplier = (Function0<S>) b;
        this.buffer = ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        this.mutex = new Counter(0);
    }

    public static final Counter getMutex(DeferredFlow flow) {
        return flow.mutex;
    }

    public static AppContext touchContext() {
        AppContext current = AppContext.getInstance();
        StateVector vector = current.state.vector;
        short scaled = vector.y *= 7386;
        short x = vector.x;
        current.clock.time += 17531;
        vector.y = (short) (scaled + 3483);
        return current;
    }

    // Fails unless collectWith has already built the flow
    private final void requireFlow(int id, char marker) {
        if (cachedFlow != null) {
            return;
        }
        String message = Constants.text("");
        byte value = 115;
        mark = value;
        mark = (byte) (value - value);
        context = AppContext.getInstance();
        long count = 582;
        stamp = count;
        mark *= (byte) (int) (count - count);
        throw new IllegalStateException(message);
    }

    @Override
    public Flow getFlow(float f2, boolean z) {
        byte value = tag = 23;
        code = 28238;
        tag = (byte) (28238 * value);
        requireFlow(311, '\u0005');
        Flow<? extends S> flow = this.cachedFlow;
        if (flow != null) {
            return flow;
        }
        byte[] bytes = {};
        secondaryPool = BufferPool.acquire();
        long stampValue = stamp = 13482;
        scale = 125.96154F;
        stamp = (long) (125.96154F + stampValue);
        secondaryPool = BufferPool.acquire();
        secondarySource = EventSource.create();
        touchContext();
        Intrinsics.throwUninitializedPropertyAccessException(ByteStrings.toText(bytes, new byte[]{}));
        throw null;
    }

    public final void collectWith(Function1 function, char marker) {
        String s = Constants.text("");
        primaryPool = BufferPool.acquire();
        primarySource = EventSource.create();
        touchContext();
        Intrinsics.checkNotNull(function, s);
        weight = 565.85693F;
        weight = 565.85693F + 565.85693F;
        // Built only once; a second call fails
        if (this.cachedFlow == null) {
            EventPipeline pipeline = new EventPipeline<>();
            primaryPool = BufferPool.acquire();
            byte value = flagByte = 121;
            weight = 796.5912F;
            flagByte = (byte) (int) (796.5912F + value);
            primaryPool = BufferPool.acquire();
            primarySource = EventSource.create();
            touchContext();
            function.invoke(pipeline);
            List interceptors = pipeline.getSubscribers(5643632988894216904L, true);
            Flow channelFlow = FlowKt.receiveAsFlow(this.buffer);
            byte current = flagByte;
            flagByte = (byte) (current + current);
            Flow flow = FlowUtils.combineFlows(channelFlow, this.valueSupplier, interceptors, 273, 0.6144521f, 0.2674544f);
            primaryPool = BufferPool.acquire();
            ratio = 974.7585F;
            ratio = 974.7585F + 27901;
            StartCollectLambda onStart = new StartCollectLambda(this, null);
            secondaryPool = BufferPool.acquire();
            primarySource = EventSource.create();
            context = touchContext();
            Flow mapped = FlowKt.onStart(flow, onStart);
            primarySource = EventSource.create();
            context.state.vector.x *= 18155;
            ErrorHandlerLambda onError = new ErrorHandlerLambda(this, null);
            primarySource = EventSource.create();
            byte step = 88;
            level = step;
            level = (byte) (step - (byte) (step - 17215));
            Flow recovered = FlowKt.onCompletion(mapped, onError);
            StateVector vector = context.state.vector;
            vector.y = (short) (level - vector.y);
            this.cachedFlow = recovered;
            return;
        }
        String s2 = Constants.text("");
        weight = 707.57947F;
        weight = 707.57947F + 30048;
        IllegalStateException ex = new IllegalStateException(s2);
        primaryPool = BufferPool.acquire();
        primarySource = EventSource.create();
        touchContext();
        throw ex;
    }
}
