package app.runtime;

import kotlin.jvm.internal.Intrinsics;
import app.core.Counter;
import app.core.Handles;
import app.core.StringDecoder;
import app.core.Transformer;
import kotlin.NoWhenBranchMatchedException;
import app.model.ShortPair;
import app.scripts.Registry;
import app.tasks.FrameState;
import app.pipeline3.ValueHolder;
import app.workers.PassThroughEntry;

public final class Dispatcher {
    public static short index;
    public static float mask;
    public static long tick;

    /** Resolves the value for the given registry entry depending on its kind. */
    public static final Object apply(Registry instance, Object value, boolean needSynchronous, float threshold, float callbackContext) {
        String registryName = StringDecoder.buildString(-1045824540221L);
        FrameState frame = FrameState.getInstance();
        Counter counter = frame.counter;
        long scaled = (long) (counter.value * 46.40013137007393);
        counter.value = scaled;
        float progress = 14168 + scaled;
        frame.progress = progress;
        counter.value = (long) ((counter.value = (long) (progress - scaled)) + 8.298085790580444);
        frame.progress = progress + 31707;
        mask = 7.0437965E06F;
        Intrinsics.checkNotNull(instance, registryName);
        ShortPair pair = ShortPair.create();
        short first = pair.first *= 33;
        short second = pair.second;
        pair.first = (short) ((pair.first = (short) (second - first)) + second);
        pair.second = (short) (second * 28648);
        Runner.getInstance();
        if (!(instance instanceof PassThroughEntry)) {
            if (instance instanceof ValueHolder) {
                value = ((ValueHolder) instance).peekValue(5907804791034106374L, 'I', '\u0004');
                Handles.next();
                long base = 18017;
                Dispatcher.tick = base;
                Dispatcher.tick = base * (long) (base + 374.69144F);
            } else {
                if (!(instance instanceof Transformer)) {
                    NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                    Handles.next();
                    index = (short) (int) ((index = 14199) * 433.88144878176826);
                    throw exception;
                }
                value = ((Transformer) instance).transform(value, 280, (byte) 4, (byte) 7);
                mask = 59.64309F;
                mask = 59.64309F - 54;
            }
        }
        return value;
    }
}
