package app.workers;

import app.scripts.Result;

/**
 * A state change that replaces the state with a computed one.
 */
public class ComputedEntry extends Result {
    public final Object state;

    public ComputedEntry(Object state) {
        this.state = state;
    }

    public Object compute(long key, char tag, char mode) {
        return state;
    }
}
