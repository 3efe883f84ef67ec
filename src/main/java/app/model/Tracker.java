/*
 * Lazily created shared tracker that holds the shared app.state Marker, fetched when the tracker
 * is constructed.
 */
package app.model;

public class Tracker {
    public static Tracker instance;
    public app.state.Marker marker = app.state.Marker.getInstance();

    public void record(app.state.Reading reading, app.session.FrameBuilder builder) {
    }

    public static Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker();
        }
        return instance;
    }
}
