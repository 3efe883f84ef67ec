/*
 * Counts refresh calls in a static field that starts at zero.
 */
package app.session;

public class Registry {
    public static int refreshes;

    public static void refresh() {
        refreshes++;
    }
}
