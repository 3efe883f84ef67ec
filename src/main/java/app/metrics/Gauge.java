/*
 * Lazily created shared gauge carrying a single float value, obtained through get.
 */
package app.metrics;

public class Gauge {
    public static Gauge instance;
    public float value;

    public static Gauge get() {
        if (instance == null) {
            instance = new Gauge();
        }
        return instance;
    }
}
