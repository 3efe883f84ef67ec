/*
 * Shared meter whose first getInstance call links it to the shared gauge as display and the shared
 * timer as source.
 */
package app.core;

import app.text.Timer;

public class Meter {
    public static Meter instance;
    public Gauge display;
    public Timer source;

    public static Meter getInstance() {
        if (instance == null) {
            instance = new Meter();
            instance.display = Gauge.getInstance();
            instance.source = Timer.getInstance();
        }
        return instance;
    }
}
