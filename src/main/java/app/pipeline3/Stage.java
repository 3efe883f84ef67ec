/*
 * Keeps one shared Stage, created on first getInstance and reused after.
 */
package app.pipeline3;

public class Stage {
    public static Stage instance;

    public static Stage getInstance() {
        if (instance == null) {
            instance = new Stage();
        }
        return instance;
    }
}
