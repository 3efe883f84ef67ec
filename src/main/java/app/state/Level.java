/*
 * Keeps one shared Level, created on the first get and reused.
 */
package app.state;

public class Level {
    public static Level instance;

    public static Level get() {
        if (instance == null) {
            instance = new Level();
        }
        return instance;
    }
}
