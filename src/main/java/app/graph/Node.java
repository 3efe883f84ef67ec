/*
 * Tracks a dirty flag: invalidate sets it, while update and refresh both clear it.
 */
package app.graph;

public class Node {
    public NodeOwner owner = new NodeOwner();
    public boolean dirty;

    public void update() {
        dirty = false;
    }

    public void refresh() {
        dirty = false;
    }

    public void invalidate() {
        dirty = true;
    }
}
