package app.context;

/**
 * Base of the objects that take in context states and flush them on.
 */
public class EventSource extends app.events.EventNode {
    public Context2 target;
    public Context2 source;

    public void merge(Context2 target, Context2 source) {
        this.target = target;
        this.source = source;
    }

    public void flush() {
        target = null;
        source = null;
    }
}
