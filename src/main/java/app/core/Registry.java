/*
 * Shared registry made by get on the first call. Its root leads through a branch to the shared
 * node, fetched when the branch is built.
 */
package app.core;

import app.state.Node;

public class Registry {
    public static Registry instance;
    public Root root = new Root();

    public static Registry get() {
        if (instance == null) {
            instance = new Registry();
        }
        return instance;
    }

    public static class Root {
        public Branch branch = new Branch();
    }

    public static class Branch {
        public Node node = Node.get();
    }
}
