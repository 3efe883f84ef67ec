package results;

import app.core.Session;

// The shared stage: the session it runs, its mark and whether it is complete.
public class Stage {
    public static Stage instance;
    public Session session = Session.getInstance();
    public byte mark;
    public boolean complete;

    public static Stage getInstance() {
        if (instance == null) {
            instance = new Stage();
        }
        return instance;
    }

    public void mark(byte mark) {
        this.mark = mark;
    }

    public void complete() {
        complete = true;
    }
}
