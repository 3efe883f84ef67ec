/*
 * Gathers every non-null value a flow emits into items, in emission order. emit forwards to
 * collectPages with fixed extra arguments and returns without suspending.
 */
package app.flow2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the items of a flow into one batch.
 */
public final class BatchLoader implements FlowCollector<Object> {
    public final ArrayList<Object> items = new ArrayList<>();

    public BatchLoader() {
    }

    public final Object collectPages(Object value, Continuation continuation, long seed, float weight) {
        // Null values are dropped, so items can hold fewer entries than were emitted.
        if (value != null) {
            items.add(value);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return collectPages(value, continuation, 0L, 0f);
    }
}
