/*
 * Single shared coroutine engine instance, created lazily on the first getInstance call.
 */
package app.coroutine;

public class CoroutineEngine {
    public static CoroutineEngine instance;

    public static CoroutineEngine getInstance() {
        if (instance == null) {
            instance = new CoroutineEngine();
        }
        return instance;
    }
}
