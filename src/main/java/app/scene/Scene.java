package app.scene;

import app.graph.Node;
import app.text.Cursor;
import app.text.Timer;

// The shared scene: its root node, its layer's cursor, its scale and its timer.
public class Scene {
    public static Scene instance;
    public Root root = new Root();
    public Layer layer = new Layer();
    public float scale = 1.0F;
    public Timer timer = new Timer();

    public static Scene getInstance() {
        if (instance == null) {
            instance = new Scene();
        }
        return instance;
    }

    public void refresh() {
        root.node.refresh();
    }

    public static class Root {
        public Node node = new Node();
    }

    public static class Layer {
        public Cursor cursor = new Cursor();
    }
}
