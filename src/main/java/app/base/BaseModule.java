/*
 * Single shared module instance, created lazily on the first getInstance call.
 */
package app.base;

public class BaseModule {
    public static BaseModule instance;

    public static BaseModule getInstance() {
        if (instance == null) {
            instance = new BaseModule();
        }
        return instance;
    }
}
