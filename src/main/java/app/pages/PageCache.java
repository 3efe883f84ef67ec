/*
 * Lazily creates one shared, stateless PageCache and returns it from getInstance.
 */
package app.pages;

public class PageCache {
    public static PageCache instance;

    public static PageCache getInstance() {
        if (instance == null) {
            instance = new PageCache();
        }
        return instance;
    }
}
