/*
 * Keeps one shared Channel, created on first getInstance and reused.
 */
package codec;

public class Channel {
    public static Channel instance;

    public static Channel getInstance() {
        if (instance == null) {
            instance = new Channel();
        }
        return instance;
    }
}
