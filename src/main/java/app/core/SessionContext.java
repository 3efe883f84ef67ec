/*
 * Shared session context that fetches the shared handle on its first getInstance call and counts
 * commit calls.
 */
package app.core;

import app.base.Handle;

public class SessionContext {
    public static SessionContext instance;
    public Handle handle;
    public int commits;

    public static SessionContext getInstance() {
        if (instance == null) {
            instance = new SessionContext();
            instance.handle = Handle.getInstance();
        }
        return instance;
    }

    public void commit() {
        commits++;
    }
}
