/*
 * Lazily creates one shared Layout, which later getInstance calls return while the field stays
 * set.
 */
package app.layout;

public class Layout {
    public static Layout instance;

    public static Layout getInstance() {
        if (instance == null) {
            instance = new Layout();
        }
        return instance;
    }
}
