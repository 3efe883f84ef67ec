/*
 * Holds a shared Counter whose count starts at zero, created on first get.
 */
package app.session;

public class Counter {
    public static Counter instance;
    public int count;

    public static Counter get() {
        if (instance == null) {
            instance = new Counter();
        }
        return instance;
    }
}
