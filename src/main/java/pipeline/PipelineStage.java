package pipeline;

import timing.Clock;

// The shared pipeline stage and the driver that starts it and keeps it in step with a clock.
public class PipelineStage {
    public static PipelineStage instance;
    public Driver driver = new Driver();

    public static PipelineStage getInstance() {
        if (instance == null) {
            instance = new PipelineStage();
        }
        return instance;
    }

    public static class Driver {
        public boolean started;
        public Clock clock;

        public void start() {
            started = true;
        }

        public void sync(Clock clock) {
            this.clock = clock;
        }
    }
}
