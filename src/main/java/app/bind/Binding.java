package app.bind;

import app.state.Level;
import app.state.Node;

// The shared binding: the node at its head and the level its tail links to.
public class Binding {
    public static Binding instance;
    public Head head = new Head();
    public Tail tail = new Tail();

    public static Binding get() {
        if (instance == null) {
            instance = new Binding();
        }
        return instance;
    }

    public static class Head {
        public Node node = Node.get();
    }

    public static class Tail {
        public Link link = new Link();
    }

    public static class Link {
        public Level level = Level.get();
    }
}
