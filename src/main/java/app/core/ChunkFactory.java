package app.core;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Makes the flow that loads one chunk of the pages; a listed chunk (below 5) emits true so the
 * next one is loaded after it.
 */
public final class ChunkFactory {
    public static final int LISTED = 5;
    // The chunks in the order they were loaded
    public static final ArrayList<Integer> loaded = new ArrayList<>();

    private ChunkFactory() {
    }

    public static Flow create(int index, short high, float weight, byte low) {
        return FlowKt.flow((Function2<FlowCollector<? super Boolean>, Continuation<? super kotlin.Unit>, Object>) (collector, continuation) -> {
            synchronized (loaded) {
                loaded.add(index);
            }
            if (index < LISTED) {
                return collector.emit(Boolean.TRUE, continuation);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
