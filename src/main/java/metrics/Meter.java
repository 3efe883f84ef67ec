package metrics;

import app.model.Gauge;
import app.monitor.Monitor;

public class Meter {
    public static Meter instance;
    public float level;
    public Gauge source;
    public Monitor monitor;

    public static Meter getInstance() {
        if (instance == null) {
            instance = new Meter();
            instance.source = Gauge.getInstance();
            instance.monitor = Monitor.getInstance();
        }
        return instance;
    }
}
