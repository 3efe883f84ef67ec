/*
 * Holds a shared timer, though each Timer counts its own ticks from zero.
 */
package app.text;

public class Timer {
    public static Timer instance;
    public long ticks;

    public static Timer getInstance() {
        if (instance == null) {
            instance = new Timer();
        }
        return instance;
    }
}
