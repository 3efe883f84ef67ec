/*
 * Lazily created shared profile: each instance gets its own timer and style, plus the shared core
 * Gauge and Tally fetched at construction. Style.apply records the given paint and replaces the
 * previous one.
 */
package app.model;

import app.core.Gauge;
import app.events.Tally;
import app.render.Paint;
import app.text.Timer;

public class Profile {
    public static Profile instance;
    public Timer timer = new Timer();
    public Gauge gauge = Gauge.getInstance();
    public Tally tally = Tally.getInstance();
    public Style style = new Style();

    public static Profile getInstance() {
        if (instance == null) {
            instance = new Profile();
        }
        return instance;
    }

    public static class Style {
        public Paint paint;

        public void apply(Paint paint) {
            this.paint = paint;
        }
    }
}
