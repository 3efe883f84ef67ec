/*
 * Shared bootstrap: init sets the static initialized flag and then makes sure the instance exists,
 * and first creation fetches the shared slot. create counts its calls, and connect stores the
 * latest loader and data node.
 */
package app.core2;

import app.data.DataNode;
import app.work.Slot;

public class Bootstrap {
    public static Bootstrap instance;
    public static boolean initialized;
    public int energy;
    public Slot slot;
    public int created;
    public Object loader;
    public DataNode node;

    public static Bootstrap getInstance() {
        if (instance == null) {
            instance = new Bootstrap();
            instance.slot = Slot.get();
        }
        return instance;
    }

    public static void init() {
        // The flag is set before getInstance runs, so it is already true while the instance is
        // first being built.
        initialized = true;
        getInstance();
    }

    public void create() {
        created++;
    }

    public void connect(Object loader, DataNode node) {
        this.loader = loader;
        this.node = node;
    }
}
