/*
 * Holds one shared pair of shorts, both starting at zero; every Cell refers to it.
 */
package app.state;

public class ShortPair {
    public static ShortPair instance;
    public short first;
    public short second;

    public static ShortPair get() {
        if (instance == null) {
            instance = new ShortPair();
        }
        return instance;
    }
}
