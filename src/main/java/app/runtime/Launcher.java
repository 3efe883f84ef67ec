package app.runtime;

import kotlin.jvm.internal.Intrinsics;
import app.context.Context2;
import app.core.StringDecoder;
import kotlin.NoWhenBranchMatchedException;
import app.model.Model;
import app.model.ShortPair;
import app.pipeline.ConflationMode;
import app.pipeline.Constants;
import app.pipeline.SharedInstance;
import app.core2.Bootstrap;
import app.session.SessionRegistry;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.strings.ByteStrings;
import app.workers.WorkerPool;

import kotlin.jvm.functions.Function2;

public final class Launcher {
    public static float bias;
    public static SessionRegistry registry;
    public static float ratio;
    public static SharedInstance session;
    public static long startTime;
    public static short mask;
    public static Context2 handle;

    public static Context2 modify() {
        Context2 context = Context2.getInstance();
        Model model = context.scope.model;
        Bootstrap info = model.info;
        int energy = info.energy = (int) (info.energy * 575.7586F);
        ShortPair pair = model.flags.pair;
        short first = pair.first;
        short product = pair.first = (short) (first * (short) (int) (first + 39.56318F));
        info.energy = (int) ((long) 30753 * energy);
        pair.second += 13810;
        pair.first = (short) ((pair.first = (short) (int) (product * 383.40677F)) - 20509);
        return context;
    }

    /** Maps each item of the stream with block, combining the results as the conflation mode requires. */
    public static final Flow flatMap(Flow stream, ConflationMode conflate, Function2 block, short s, int i, boolean request) {
        String streamName = StringDecoder.buildString(-5005784387133L);
        registry = SessionRegistry.getInstance();
        session = SharedInstance.getInstance();
        modify();
        Intrinsics.checkNotNull(stream, streamName);
        Intrinsics.checkNotNull(conflate, Constants.decode(""));
        WorkerPool.getInstance();
        long start = 26652;
        startTime = start;
        startTime = start - start;
        ratio = 102.55259F;
        ratio = -790.8567F;
        byte[] encoded = {};
        handle = modify();
        Intrinsics.checkNotNull(block, ByteStrings.decode(encoded, new byte[]{}));
        modify();
        int[] indices = ModeMap.indices;
        int ordinal = conflate.ordinal();
        ratio = handle.scope.model.state.value * ratio;
        int index = indices[ordinal];
        Flow result;
        if (index != 1) {
            if (index != 2) {
                if (index != 3) {
                    Context2.getInstance();
                    short base = mask = 24588;
                    bias = 132.47012F;
                    mask = (short) (int) (132.47012F - base);
                    throw new NoWhenBranchMatchedException();
                }
                int concurrency = FlowKt.getDEFAULT_CONCURRENCY();
                result = FlowKt.flatMapMerge(stream, concurrency, block);
            } else {
                result = FlowKt.flatMapConcat(stream, block);
            }
        } else {
            result = FlowKt.transformLatest(stream, new SuspendWrapper(block, null));
        }
        registry = SessionRegistry.getInstance();
        session = SharedInstance.getInstance();
        modify();
        return result;
    }

    /** Maps each conflation mode's ordinal to its branch in flatMap. */
    public final class ModeMap {
        public static final int[] indices;

        static {
            int[] table = new int[ConflationMode.allValues(false).length];
            ConflationMode cancelPrevious = ConflationMode.CANCEL_PREVIOUS;
            table[0] = 1;
            ConflationMode ordered = ConflationMode.ORDERED;
            table[2] = 2;
            ConflationMode unordered = ConflationMode.UNORDERED;
            table[1] = 3;
            indices = table;
        }
    }
}
