/*
 * Holds a shared node that, when built, picks up the shared counter and session plus a fresh cell.
 */
package app.state;

import app.core.Session;
import app.session.Counter;

public class Node {
    public static Node instance;
    public Counter counter = Counter.get();
    public Session session = Session.getInstance();
    /**
     * The cell is new per node, but its pair is still the shared ShortPair.
     */
    public Cell cell = new Cell();

    public static Node get() {
        if (instance == null) {
            instance = new Node();
        }
        return instance;
    }
}
