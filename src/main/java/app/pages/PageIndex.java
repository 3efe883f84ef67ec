/*
 * Lazily creates one shared, stateless PageIndex and returns it from getInstance.
 */
package app.pages;

public class PageIndex {
    public static PageIndex instance;

    public static PageIndex getInstance() {
        if (instance == null) {
            instance = new PageIndex();
        }
        return instance;
    }
}
