package app.state;

public class EventSource {

    public static EventSource create() {
        return new EventSource();
    }

    public void clear() {
        // A fresh source holds no events; there is nothing to drop.
    }
}
