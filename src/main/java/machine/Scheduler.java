package machine;

public class Scheduler {
    public static Scheduler instance;
    public int scheduled;

    public static Scheduler getInstance() {
        if (instance == null) {
            instance = new Scheduler();
        }
        return instance;
    }

    public void schedule() {
        scheduled++;
    }
}
