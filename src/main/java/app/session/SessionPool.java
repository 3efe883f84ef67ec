/*
 * Keeps one shared SessionPool, created by the first getInstance call.
 */
package app.session;

public class SessionPool {
    public static SessionPool instance;

    public static SessionPool getInstance() {
        if (instance == null) {
            instance = new SessionPool();
        }
        return instance;
    }
}
