package app.scripts;

import app.core.Transformer;

import kotlin.jvm.functions.Function1;

/**
 * A state change that replaces the machine's state with what the block makes of it.
 */
public final class MappedFlow extends Transformer {
    private final Function1 block;

    public MappedFlow(Function1 block) {
        this.block = block;
    }

    @Override
    public Object transform(Object state, int index, byte first, byte second) {
        return block.invoke(state);
    }
}
