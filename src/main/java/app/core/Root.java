/*
 * Shared root of a short chain of entries, built on the first getInstance call.
 */
package app.core;

import app.session.GameState;

// The shared root of the entry chain; each entry holds the game state.
public class Root {
    public static Root instance;
    public Entry head;

    public static Root getInstance() {
        if (instance == null) {
            instance = new Root();
            Entry last = new Entry(null, null);
            // head's next is last, and its head is a middle entry whose next is also last, so two
            // entries share the same last entry, whose own links are null. Each entry reads
            // GameState.current() when it is built.
            instance.head = new Entry(new Entry(null, last), last);
        }
        return instance;
    }

    public static class Entry {
        public Entry head;
        public Entry next;
        public GameState state = GameState.current();

        public Entry(Entry head, Entry next) {
            this.head = head;
            this.next = next;
        }
    }
}
