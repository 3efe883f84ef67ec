/*
 * Keeps one shared SessionRegistry, created by the first getInstance call and returned after.
 */
package app.session;

public class SessionRegistry {
    public static SessionRegistry instance;

    public static SessionRegistry getInstance() {
        if (instance == null) {
            instance = new SessionRegistry();
        }
        return instance;
    }
}
