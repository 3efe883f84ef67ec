/*
 * Each snapshot owns fresh content; create returns a new snapshot per call.
 */
package app.render;

public class Snapshot {
    public SnapshotContent content = new SnapshotContent();

    public static Snapshot create() {
        return new Snapshot();
    }
}
