/*
 * A global tick count; tick pre-increments, so the first call returns 1.
 */
package app.pipeline3;

public final class Ticker {
    public static long ticks;

    private Ticker() {
    }

    public static long tick() {
        return ++ticks;
    }
}
