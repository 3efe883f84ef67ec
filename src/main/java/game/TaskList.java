package game;

import app.pipeline.CacheEntry;
import machine.Scheduler;

// The shared task list: its cache entry and the scheduler that runs it.
public class TaskList {
    public static TaskList instance;
    public CacheEntry entry = new CacheEntry();
    public Scheduler scheduler = Scheduler.getInstance();

    public static TaskList getInstance() {
        if (instance == null) {
            instance = new TaskList();
        }
        return instance;
    }
}
