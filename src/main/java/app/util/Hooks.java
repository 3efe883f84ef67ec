/*
 * Counts run calls in a static field that starts at zero.
 */
package app.util;

public class Hooks {
    public static int runs;

    public static void run() {
        runs++;
    }
}
