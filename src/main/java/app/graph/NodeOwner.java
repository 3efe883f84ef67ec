/*
 * Holds the shared Profile and Layout, both fetched when each owner is constructed.
 */
package app.graph;

import app.layout.Layout;
import app.model.Profile;

public class NodeOwner {
    public Profile profile = Profile.getInstance();
    public Layout layout = Layout.getInstance();
}
