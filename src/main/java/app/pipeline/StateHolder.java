package app.pipeline;

import app.scripts.MappedFlow;

import kotlin.jvm.functions.Function1;

/**
 * The state a block of the spec sees, taken when the block started; its methods build the state change.
 */
public class StateHolder<T> extends ValueStore {
    private final T snapshot;

    public StateHolder(T snapshot) {
        this.snapshot = snapshot;
    }

    public final T getSnapshot() {
        return snapshot;
    }

    @Override
    public Object getValue(short tag, char marker) {
        return snapshot;
    }

    // Replaces the machine's state with block(state)
    public final MappedFlow map(Function1 block, byte tag) {
        return new MappedFlow(block);
    }
}
