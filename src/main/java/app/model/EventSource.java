/*
 * Lazily created shared source that holds the shared action queue, plus the interpreter and
 * context callers hand it. register stores an interpreter and publish stores a context, and each
 * call replaces the previous value. newSession leaves this state alone and returns a fresh
 * SessionManager.create() result.
 */
package app.model;

import app.coroutine.SessionManager;
import app.engine.Interpreter;
import app.pipeline3.AppContext;
import app.session.ActionQueue;

/**
 * The engine source of a processor: its action queue and the parties registered on it.
 */
public class EventSource {
    public static EventSource instance;
    public ActionQueue queue = ActionQueue.getInstance();
    public Interpreter interpreter;
    public AppContext context;

    public static EventSource getInstance() {
        if (instance == null) {
            instance = new EventSource();
        }
        return instance;
    }

    public SessionManager newSession() {
        return SessionManager.create();
    }

    public void register(Interpreter interpreter) {
        this.interpreter = interpreter;
    }

    public void publish(AppContext context) {
        this.context = context;
    }
}
