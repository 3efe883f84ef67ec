/*
 * Holds session counters and collaborators. getInstance returns a lazily created shared instance,
 * and create returns a fresh object that is never stored. The collaborator fields are filled at
 * construction. resolveTarget rewrites phase from a lookup-table entry before returning target.
 */
package app.codec;

import coroutine.Body;
import app.engine.LookupTable;
import app.core.Session;
import app.fetch.StateHelper;

public class SessionState {

    /* ── singleton ── */
    public static SessionState instance;

    public int phase = 1626;

    /* ── fields ─── */
    public StateHelper registry = StateHelper.getInstance();
    public Processor target = Processor.getInstance();
    public Session session = Session.getInstance();
    public SessionDelegate delegate = new SessionDelegate();
    public SessionHandler handler = new SessionHandler();
    public int ticks;
    public int level;
    public int keyShift;
    public int gold;
    public int advances;

    public static SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }

    public static SessionState create() {
        return new SessionState();
    }

    public void advance() {
        advances++;
    }

    /**
     * The earlier phase is overwritten before it is used, so the result depends only on the table
     * entry. An entry of 20000.0 gives 2608, then shifted is 33756, and phase ends as 2 × 33756 +
     * 20000 = 87512.
     */
    public Processor resolveTarget() {
        double base = LookupTable.values[133];
        int shifted = (phase = (int) (base - 17392L)) + 31148;
        phase = shifted;
        phase = (int) ((long) (shifted + shifted) + base);
        boolean waitForTarget = Body.flags[1];
        // spins while the flag is set and no target exists
        while (waitForTarget && target == null) {
        }
        return target;
    }
}
