/*
 * Lazily created shared configuration. On first creation only, it wires in the shared core Counter
 * and Processor, the shared Session for both session and provider, and new nested Context and
 * Source objects. apply only counts its calls in applied. Limit holds two longs that start at
 * zero. Context and Source fetch the shared SessionManager and Session when they are built.
 */
package app.pipeline2;

import app.core.Session;
import app.coroutine.SessionManager;
import app.core.Counter;
import processing.Processor;

public class ConfigHolder {
    public static ConfigHolder instance;
    public Counter counter;
    public Processor processor;
    public Session session;
    public Session provider;
    public Limit limit = new Limit();
    public Context context;
    public Source source;
    public float weight;
    public float scale;
    public int applied;

    public static ConfigHolder getInstance() {
        if (instance == null) {
            instance = new ConfigHolder();
            instance.counter = Counter.getInstance();
            instance.processor = Processor.getInstance();
            instance.session = Session.getInstance();
            instance.provider = Session.getInstance();
            instance.context = new Context();
            instance.source = new Source();
        }
        return instance;
    }

    public void apply() {
        applied++;
    }

    public static class Limit {
        public long buffer;
        public long value;
    }

    public static class Context {
        public SessionManager manager = SessionManager.getInstance();
        public SessionManager source = SessionManager.getInstance();
        public Session timer = Session.getInstance();
    }

    public static class Source {
        public SessionManager manager = SessionManager.getInstance();
    }
}
