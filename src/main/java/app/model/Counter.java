package app.model;

// A gauge's counter: its level and its count.
public class Counter {
    public static Counter instance;
    public short level;
    public short count;

    public static Counter getInstance() {
        if (instance == null) {
            instance = new Counter();
        }
        return instance;
    }
}
