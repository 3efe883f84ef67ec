package app.core;

import app.coroutine.SessionManager;

// A reference to the session manager.
public class SessionRef {
    public SessionManager manager = SessionManager.getInstance();

    public static SessionRef create() {
        return new SessionRef();
    }
}
