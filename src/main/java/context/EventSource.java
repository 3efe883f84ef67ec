package context;

import app.codec.Processor;

/**
 * A source that emits to a processor with a priority.
 */
public class EventSource {
    public Processor target;
    public short priority;

    public void emit(Processor target, short priority) {
        this.target = target;
        this.priority = priority;
    }
}
