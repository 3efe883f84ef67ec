package app.pipeline;

// What a side effect's block reads the current state from (StateHolder is the one kind).
public abstract class ValueStore {
    public abstract Object getValue(short tag, char marker);
}
