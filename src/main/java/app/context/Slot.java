/*
 * Slot holding a pending object and its own slot handler, both made fresh.
 */
package app.context;

public class Slot {
    public Object pending = new Object();
    public SlotHandler handler = new SlotHandler();
}
