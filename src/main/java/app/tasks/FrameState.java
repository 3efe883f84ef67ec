/*
 * Holds a shared frame state: an eagerly built chain Root, Inner, Node, Config, a pending value
 * and a progress float.
 */
package app.tasks;

import app.core.Counter;
import handlers.Handler;

public class FrameState {
    public static FrameState instance;
    public Root root = new Root();
    public Pending pending = new Pending();
    public Counter counter;
    public float progress;

    public static FrameState getInstance() {
        if (instance == null) {
            instance = new FrameState();
            // The counter is set only when the shared instance is first created; a FrameState
            // built with new keeps it null.
            instance.counter = Counter.getInstance();
        }
        return instance;
    }

    public static class Root {
        public Inner inner = new Inner();
    }

    public static class Inner {
        public Node node = new Node();
    }

    public static class Node {
        public Config config = new Config();
        public int refreshes;

        public void refresh() {
            // Counts refreshes; nothing else changes.
            refreshes++;
        }
    }

    public static class Config {
        /**
         * Reads Handler.getInstance() at the moment each Config is constructed.
         */
        public Handler handler = Handler.getInstance();
    }

    public static class Pending {
        /**
         * Pending starts as Boolean.TRUE.
         */
        public Object value = Boolean.TRUE;
    }
}
