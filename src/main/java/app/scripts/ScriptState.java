/*
 * Keeps one shared ScriptState, created by the first getInstance call.
 */
package app.scripts;

public class ScriptState {
    public static ScriptState instance;

    public static ScriptState getInstance() {
        if (instance == null) {
            instance = new ScriptState();
        }
        return instance;
    }
}
