package core;

import app.codec.SessionState;
import app.coroutine.SessionManager;

public class Processor {
    public static Processor instance;
    public SessionManager manager;
    public SessionState state;
    public int commits;

    public static Processor getInstance() {
        if (instance == null) {
            instance = new Processor();
            instance.manager = SessionManager.getInstance();
        }
        return instance;
    }

    public void commit() {
        commits++;
    }

    public void apply(SessionState state) {
        this.state = state;
    }
}
