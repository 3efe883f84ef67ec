/*
 * Keeps one shared ScriptConfig, created by the first getInstance call and returned after.
 */
package app.scripts;

public class ScriptConfig {
    public static ScriptConfig instance;

    public static ScriptConfig getInstance() {
        if (instance == null) {
            instance = new ScriptConfig();
        }
        return instance;
    }
}
