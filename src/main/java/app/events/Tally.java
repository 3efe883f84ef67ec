/*
 * Lazily created shared holder of an integer total starting at zero.
 */
package app.events;

public class Tally {
    public static Tally instance;
    public int total;

    public static Tally getInstance() {
        if (instance == null) {
            instance = new Tally();
        }
        return instance;
    }
}
