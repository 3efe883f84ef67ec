/*
 * Holds a shared slot that ties together the shared session, ticket and slot entry with its own
 * cell.
 */
package app.work;

import app.core.Session;
import app.session.Ticket;
import app.state.Cell;
import app.workers.SlotEntry;

public class Slot {
    public static Slot instance;
    public Session session;
    public Ticket ticket;
    public Cell cell = new Cell();
    public SlotEntry entry;

    public static Slot get() {
        if (instance == null) {
            // These three links are set only on first creation through get; new Slot() leaves them
            // null.
            instance = new Slot();
            instance.session = Session.getInstance();
            instance.ticket = Ticket.get();
            instance.entry = SlotEntry.getInstance();
        }
        return instance;
    }
}
