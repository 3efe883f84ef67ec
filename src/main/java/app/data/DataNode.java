/*
 * Shared data node made on the first obtain call. That call fetches the current events context and
 * the shared state helper once, and later calls reuse them.
 */
package app.data;

import app.events.Context2;
import app.fetch.StateHelper;

public class DataNode {
    public static DataNode instance;
    public Context2 context;
    public StateHelper helper;

    public static DataNode obtain() {
        if (instance == null) {
            instance = new DataNode();
            instance.context = Context2.current();
            instance.helper = StateHelper.getInstance();
        }
        return instance;
    }
}
