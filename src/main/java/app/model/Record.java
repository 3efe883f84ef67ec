/*
 * Lazily created shared record whose node comes from app.state.Node.get(), set only on first
 * creation.
 */
package app.model;

import app.state.Node;

public class Record {
    public static Record instance;
    public Node node;

    public static Record get() {
        if (instance == null) {
            instance = new Record();
            instance.node = Node.get();
        }
        return instance;
    }
}
