/*
 * Holds a shared document that owns its own graph node, created on first getInstance.
 */
package app.text;

import app.graph.Node;

public class Document {
    public static Document instance;
    public Node node = new Node();

    public static Document getInstance() {
        if (instance == null) {
            instance = new Document();
        }
        return instance;
    }
}
