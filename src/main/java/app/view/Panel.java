/*
 * Keeps one shared Panel, created on the first get and reused.
 */
package app.view;

public class Panel {
    public static Panel instance;

    public static Panel get() {
        if (instance == null) {
            instance = new Panel();
        }
        return instance;
    }
}
