/*
 * Static counters: mark adds to marks and run adds to runs.
 */
package app.scripts;

public final class ScriptHooks {
    public static int marks;
    public static int runs;

    private ScriptHooks() {
    }

    public static void mark() {
        marks++;
    }

    public static void run() {
        runs++;
    }
}
