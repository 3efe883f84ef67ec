/*
 * Lazily created shared frame state that takes the shared SessionContext and Session when first
 * built; pending starts as null and scale as zero.
 */
package app.frame;

import app.core.Session;
import app.core.SessionContext;

public class FrameState {
    public static FrameState instance;
    public SessionContext context;
    public Session session;
    public Object pending;
    public float scale;

    public static FrameState getInstance() {
        if (instance == null) {
            instance = new FrameState();
            instance.context = SessionContext.getInstance();
            instance.session = Session.getInstance();
        }
        return instance;
    }
}
