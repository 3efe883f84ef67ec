package timing;

import app.runtime.Runner;
import app.session.GameState;

// The shared clock: its ticks, and the source whose owner it starts and advances.
public class Clock {
    public static Clock instance;
    public long ticks;
    public Source source;

    public static Clock getInstance() {
        if (instance == null) {
            instance = new Clock();
            instance.source = new Source(instance);
        }
        return instance;
    }

    public void tick() {
        ticks++;
    }

    public static class Source {
        public Owner owner;

        public Source(Clock clock) {
            this.owner = new Owner(clock);
        }
    }

    public static class Owner {
        public OwnerState state;
        public boolean started;

        public Owner(Clock clock) {
            this.state = new OwnerState(clock);
        }

        public void start() {
            started = true;
        }
    }

    public static class OwnerState {
        public Timer timer;
        public GameState game = GameState.current();

        public OwnerState(Clock clock) {
            this.timer = new Timer(clock);
        }
    }

    public static class Timer {
        public final Clock clock;
        public double elapsed;

        public Timer(Clock clock) {
            this.clock = clock;
        }

        // Advances by the amount and hands back the clock it belongs to.
        public Clock advance(double amount, Runner runner) {
            elapsed += amount;
            return clock;
        }
    }
}
