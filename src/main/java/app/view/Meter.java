/*
 * Holds a shared Meter whose reading starts at zero, created on first get.
 */
package app.view;

public class Meter {
    public static Meter instance;
    public int reading;

    public static Meter get() {
        if (instance == null) {
            instance = new Meter();
        }
        return instance;
    }
}
