/*
 * Shared holder that keeps the latest event source, engine, context and task list handed to it,
 * plus a running total and an assigned figure. getInstance creates the single instance on its
 * first call.
 */
package app;

import app.pipeline3.AppContext;
import engine.Engine;
import game.TaskList;
import model.EventSource;

public class AppServices {
    public static AppServices instance;
    public long recorded;
    public double assigned;
    public EventSource source;
    public Engine engine;
    public AppContext context;
    public TaskList tasks;

    public static AppServices getInstance() {
        if (instance == null) {
            instance = new AppServices();
        }
        return instance;
    }

    public void record(EventSource source, long value) {
        this.source = source;
        // Adds rather than replaces, so recorded is the running sum of every value passed; values
        // 3 then 4 leave 7.
        recorded += value;
    }

    public void use(Engine engine) {
        this.engine = engine;
    }

    public void link(AppContext context, Engine engine) {
        this.context = context;
        // Also overwrites the engine set by use, so whichever of use or link ran last decides the
        // engine kept.
        this.engine = engine;
    }

    public void assign(double value, TaskList tasks) {
        assigned = value;
        this.tasks = tasks;
    }
}
