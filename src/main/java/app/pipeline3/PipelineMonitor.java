package app.pipeline3;

import app.context.Vectors;
import app.text.Timer;

// The shared pipeline monitor: the vectors it compares the running state with, and its clock.
public class PipelineMonitor {
    public static PipelineMonitor instance;
    public Vectors vectors = new Vectors();
    public Timer clock = new Timer();

    public static PipelineMonitor getInstance() {
        if (instance == null) {
            instance = new PipelineMonitor();
        }
        return instance;
    }
}
