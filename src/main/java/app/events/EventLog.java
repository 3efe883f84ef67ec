/*
 * Lazily created shared holder of a numeric value and its own Timer.
 */
package app.events;

import app.text.Timer;

public class EventLog {
    public static EventLog instance;
    public double value;
    public Timer timer = new Timer();

    public static EventLog getInstance() {
        if (instance == null) {
            instance = new EventLog();
        }
        return instance;
    }
}
