/*
 * Gives one lazily created shared instance with no fields.
 */
package app.fetch;

public class TraceState {
    public static TraceState instance;

    public static TraceState getInstance() {
        if (instance == null) {
            instance = new TraceState();
        }
        return instance;
    }
}
