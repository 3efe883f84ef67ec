/*
 * Lazily created shared worker holding a pending count that reset sets back to zero.
 */
package app.exec;

public class Worker {
    public static Worker instance;
    public int pending;

    public static Worker getInstance() {
        if (instance == null) {
            instance = new Worker();
        }
        return instance;
    }

    public void reset() {
        pending = 0;
    }
}
