/*
 * Single shared instance, created lazily on the first getInstance call.
 */
package app.audio;

public class Mixer {
    public static Mixer instance;

    public static Mixer getInstance() {
        if (instance == null) {
            instance = new Mixer();
        }
        return instance;
    }
}
