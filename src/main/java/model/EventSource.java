package model;

public class EventSource {
    public static EventSource instance;

    public static EventSource getInstance() {
        if (instance == null) {
            instance = new EventSource();
        }
        return instance;
    }

    public static EventSource create() {
        return new EventSource();
    }
}
