/*
 * Lazily created shared metrics holding one float ratio, starting at zero, which
 * FetchCoroutine.start rescales.
 */
package app.pipeline2;

public class PageMetrics {
    public static PageMetrics instance;
    public float ratio;

    public static PageMetrics getInstance() {
        if (instance == null) {
            instance = new PageMetrics();
        }
        return instance;
    }
}
