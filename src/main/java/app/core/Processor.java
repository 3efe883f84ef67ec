/*
 * Shared processor whose first getInstance call builds its State and fetches the shared session
 * manager. begin and finish track an active count, check builds a test for keys, and createRunner
 * hands back the runner field. State fetches the shared interpreter and builds a Handler that
 * fetches the shared frame clock.
 */
package app.core;

import app.coroutine.SessionManager;
import app.engine.Interpreter;
import app.engine2.FlowRunner;
import game.FrameClock;

public class Processor {
    public static Processor instance;
    public State state;
    public SessionManager manager;
    public SessionManager holder;
    public FlowRunner runner;
    public int active;

    public static Processor getInstance() {
        if (instance == null) {
            instance = new Processor();
            instance.state = new State();
            instance.manager = SessionManager.getInstance();
            // holder is the same object as manager, not a separate one.
            instance.holder = instance.manager;
        }
        return instance;
    }

    public void begin() {
        active++;
    }

    public void finish() {
        // finish zeroes active however many begin calls came before: three begins then finish
        // leaves 0.
        active = 0;
    }

    public Check check(float weight, boolean flag, float bias) {
        // The returned check ignores weight, flag and bias and passes any non-null key.
        return key -> key != null;
    }

    public FlowRunner createRunner(Object key, int mode, char tag) {
        // Ignores its arguments and returns the runner field, which nothing in this class sets.
        return runner;
    }

    public interface Check {
        boolean test(Object key);
    }

    public static class State {
        public Interpreter store = Interpreter.getInstance();
        public Handler handler = new Handler();
        public int refreshes;

        public void refresh() {
            refreshes++;
        }
    }

    public static class Handler {
        public FrameClock clock = FrameClock.getInstance();
    }
}
