package processing;

import app.codec.SessionState;
import engine.Pipeline;

public class Processor {
    public static Processor instance;
    public Pipeline pipeline;
    public SessionState state;
    public int flushes;

    public static Processor getInstance() {
        if (instance == null) {
            instance = new Processor();
            instance.pipeline = Pipeline.getInstance();
        }
        return instance;
    }

    public void flush() {
        flushes++;
    }

    public void attach(SessionState state) {
        this.state = state;
    }

    public void dispose() {
        state = null;
    }
}
