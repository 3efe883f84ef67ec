package events;

public class EventBinding {
    public static EventBinding instance;

    public static EventBinding getInstance() {
        if (instance == null) {
            instance = new EventBinding();
        }
        return instance;
    }
}
