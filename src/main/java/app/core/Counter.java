/*
 * Lazily created shared counter whose reset sets the long value back to zero.
 */
package app.core;

// A shared running count.
public class Counter {
    public static Counter instance;
    public long value;

    public static Counter getInstance() {
        if (instance == null) {
            instance = new Counter();
        }
        return instance;
    }

    public void reset() {
        value = 0L;
    }
}
