/*
 * Holds a shared script context whose binding keeps a target object and the last reading given to
 * update.
 */
package app.scripts;

import app.session.FrameBuilder;
import app.state.Reading;

public class ScriptContext {
    public static ScriptContext instance;
    public Binding binding = new Binding();

    public static ScriptContext getInstance() {
        if (instance == null) {
            instance = new ScriptContext();
        }
        return instance;
    }

    public static class Binding {
        public Object target = new Object();
        public Reading reading;

        /**
         * Replaces the stored reading; the builder argument is not kept.
         */
        public void update(Reading reading, FrameBuilder builder) {
            this.reading = reading;
        }
    }
}
