package engine;

import app.flow.StateCache;
import app.state.StateVector;
import model.EventSource;
import results.Stage;

import java.util.ArrayList;
import java.util.List;

// The shared engine: its level and value, and the state that takes its posted events.
public class Engine {
    public static Engine instance;
    public double level;
    public double value;
    public long ticks;
    public State state = new State();
    public StateCache cache;
    public Stage stage;

    public static Engine getInstance() {
        if (instance == null) {
            instance = new Engine();
        }
        return instance;
    }

    public void tick() {
        ticks++;
    }

    public void update(StateCache cache, Stage stage) {
        this.cache = cache;
        this.stage = stage;
    }

    public static class State {
        public final List<EventSource> events = new ArrayList<EventSource>();
        public short code;

        public void post(EventSource event, short code) {
            events.add(event);
            this.code = code;
        }

        public StateVector vectorFor(app.pipeline3.Stage stage) {
            return StateVector.getInstance();
        }

        public void reset() {
            events.clear();
            code = 0;
        }
    }
}
