/*
 * Shared handle whose first getInstance call also fetches the shared data node and script link.
 * refresh only counts its calls in refreshes.
 */
package app.base;

import app.data.DataNode;
import app.scripts.ScriptLink;

public class Handle {
    public static Handle instance;
    public DataNode node;
    public ScriptLink link;
    public int refreshes;

    public static Handle getInstance() {
        if (instance == null) {
            instance = new Handle();
            instance.node = DataNode.obtain();
            instance.link = ScriptLink.getInstance();
        }
        return instance;
    }

    public void refresh() {
        refreshes++;
    }
}
