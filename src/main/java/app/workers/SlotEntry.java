/*
 * Keeps one shared SlotEntry, created by the first getInstance call.
 */
package app.workers;

public class SlotEntry {
    public static SlotEntry instance;

    public static SlotEntry getInstance() {
        if (instance == null) {
            instance = new SlotEntry();
        }
        return instance;
    }
}
