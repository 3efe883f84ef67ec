package events;

import context.EventSource;

public class EventHub {

    public static EventSource obtainSource() {
        return new EventSource();
    }
}
