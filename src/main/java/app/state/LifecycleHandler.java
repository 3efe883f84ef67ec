package app.state;

import app.core.Processor;

/**
 * A chain of handlers; each passes on to the next one down to the last.
 */
public class LifecycleHandler {
    public LifecycleHandler handler;
    public Processor processor;
    public Object clock;

    public LifecycleHandler(int depth) {
        if (depth > 0) {
            handler = new LifecycleHandler(depth - 1);
        }
    }

    public void reset() {
        processor = null;
        clock = null;
    }

    public void update(Processor processor, Object clock) {
        this.processor = processor;
        this.clock = clock;
    }
}
