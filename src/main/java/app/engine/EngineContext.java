/*
 * Single shared engine context instance, created lazily on the first getInstance call.
 */
package app.engine;

public class EngineContext {
    public static EngineContext instance;

    public static EngineContext getInstance() {
        if (instance == null) {
            instance = new EngineContext();
        }
        return instance;
    }
}
