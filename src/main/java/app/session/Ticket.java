/*
 * Keeps one shared Ticket, created on the first get and reused.
 */
package app.session;

public class Ticket {
    public static Ticket instance;

    public static Ticket get() {
        if (instance == null) {
            instance = new Ticket();
        }
        return instance;
    }
}
