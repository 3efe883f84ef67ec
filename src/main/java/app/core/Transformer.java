package app.core;

import app.scripts.Result;

/**
 * A change of state that makes the new state from the current one.
 */
public abstract class Transformer<S> extends Result<S> {

    protected Transformer() {
    }

    public abstract Object transform(Object state, int index, byte first, byte second);
}
