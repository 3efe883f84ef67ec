/*
 * Counts touch calls in a static field that starts at zero.
 */
package app.util;

public final class Stats {
    public static int touches;

    private Stats() {
    }

    public static void touch() {
        touches++;
    }
}
