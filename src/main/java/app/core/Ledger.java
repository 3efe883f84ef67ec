package app.core;

// The shared ledger: the session it books to and its running total.
public class Ledger {
    public static Ledger instance;
    public Session session = Session.getInstance();
    public long total;

    public static Ledger getInstance() {
        if (instance == null) {
            instance = new Ledger();
        }
        return instance;
    }

    public static Ledger get() {
        return getInstance();
    }
}
