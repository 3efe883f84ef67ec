/*
 * Keeps one shared Beacon, created on the first get and reused.
 */
package app.session;

public class Beacon {
    public static Beacon instance;

    public static Beacon get() {
        if (instance == null) {
            instance = new Beacon();
        }
        return instance;
    }
}
