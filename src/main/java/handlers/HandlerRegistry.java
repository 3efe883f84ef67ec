package handlers;

import app.flow.StateCache;
import app.session.GameState;
import game.TaskList;

import java.util.LinkedHashMap;
import java.util.Map;

// The shared registry of handlers, keyed by their task list.
public class HandlerRegistry {
    public static HandlerRegistry instance;
    public final Map<TaskList, Handler> handlers = new LinkedHashMap<TaskList, Handler>();
    public StateCache cache;
    public boolean enabled;
    public GameState game;

    public static HandlerRegistry getInstance() {
        if (instance == null) {
            instance = new HandlerRegistry();
        }
        return instance;
    }

    public void reset() {
        handlers.clear();
    }

    public void register(TaskList tasks, Handler handler) {
        handlers.put(tasks, handler);
    }

    public void configure(StateCache cache, boolean enabled) {
        this.cache = cache;
        this.enabled = enabled;
    }

    public void attach(GameState game) {
        this.game = game;
    }
}
