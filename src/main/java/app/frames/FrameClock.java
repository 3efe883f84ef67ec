/*
 * Lazily creates one shared FrameClock on the first getInstance call and hands it back afterwards.
 */
package app.frames;

public class FrameClock {
    public static FrameClock instance;

    public static FrameClock getInstance() {
        if (instance == null) {
            instance = new FrameClock();
        }
        return instance;
    }
}
