/*
 * Edits the index and limit of a StateVector in place: merge copies them, flush zeroes them and
 * scale multiplies them, while merge and sync also record a node, loader and lifecycle.
 */
package app.events;

import app.data.DataNode;
import app.worker.WorkerLink;

public class Vectors {
    /**
     * This is the shared StateVector instance, so every Vectors writes the same index and limit.
     */
    public StateVector vector = StateVector.getInstance();
    public DataNode node;
    public WorkerLink loader;
    public Lifecycle lifecycle;

    public void merge(StateVector other, DataNode node) {
        vector.index = other.index;
        vector.limit = other.limit;
        this.node = node;
    }

    public void flush() {
        vector.index = 0;
        vector.limit = 0;
    }

    public void sync(WorkerLink loader, Lifecycle lifecycle) {
        this.loader = loader;
        this.lifecycle = lifecycle;
    }

    public void scale(float factor) {
        // The product is cast back to short, truncating toward zero; for example, index 7 scaled
        // by 0.5 becomes 3.
        vector.index = (short) (vector.index * factor);
        vector.limit = (short) (vector.limit * factor);
    }
}
