/*
 * Keeps one shared LStateHolder, created by the first getInstance call and returned by every later
 * one.
 */
package app.pipeline3;

public class LStateHolder {
    public static LStateHolder instance;

    public static LStateHolder getInstance() {
        if (instance == null) {
            instance = new LStateHolder();
        }
        return instance;
    }
}
