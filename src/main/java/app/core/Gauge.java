/*
 * Shared gauge whose first getInstance call also links it to the shared app.model counter at that
 * moment.
 */
package app.core;

import app.model.Counter;

public class Gauge {
    public static Gauge instance;
    public Counter counter;

    public static Gauge getInstance() {
        if (instance == null) {
            instance = new Gauge();
            instance.counter = Counter.getInstance();
        }
        return instance;
    }
}
