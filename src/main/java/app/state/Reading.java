/*
 * Holds a shared reading of two shorts, value and stamp, both starting at zero.
 */
package app.state;

public class Reading {
    public static Reading instance;
    public short value;
    public short stamp;

    public static Reading getInstance() {
        if (instance == null) {
            instance = new Reading();
        }
        return instance;
    }
}
