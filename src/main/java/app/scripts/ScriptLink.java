/*
 * Holds a shared link that owns its own lifecycle source; reset and flush only count their calls,
 * in resets and flushes.
 */
package app.scripts;

import app.events.LifecycleSource;

public class ScriptLink {
    public static ScriptLink instance;
    public LifecycleSource source = new LifecycleSource();
    public int resets;
    public int flushes;

    public static ScriptLink getInstance() {
        if (instance == null) {
            instance = new ScriptLink();
        }
        return instance;
    }

    public void reset() {
        resets++;
    }

    public void flush() {
        flushes++;
    }
}
