/*
 * Keeps the last interpreter passed to process, replacing any earlier one.
 */
package app.context;

import app.engine.Interpreter;

public class SlotHandler {
    public Interpreter interpreter;

    public void process(Interpreter interpreter) {
        this.interpreter = interpreter;
    }
}
