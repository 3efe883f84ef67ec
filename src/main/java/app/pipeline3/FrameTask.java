package app.pipeline3;

import app.model.Gauge;

// The shared frame task: the gauge it reads and whether it has finished.
public class FrameTask {
    public static FrameTask instance;
    public Gauge gauge = Gauge.getInstance();
    public boolean finished;

    public static FrameTask getInstance() {
        if (instance == null) {
            instance = new FrameTask();
        }
        return instance;
    }

    public void finish() {
        finished = true;
    }
}
