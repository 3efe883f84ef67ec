/*
 * Lazily created shared monitor; each poll call adds one to polls, which starts at zero.
 */
package app.monitor;

public class Monitor {
    public static Monitor instance;
    public int polls;

    public static Monitor getInstance() {
        if (instance == null) {
            instance = new Monitor();
        }
        return instance;
    }

    public void poll() {
        polls++;
    }
}
