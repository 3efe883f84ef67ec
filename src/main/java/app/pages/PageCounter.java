/*
 * Lazily created shared counter that holds one int value starting at zero, with no operations of
 * its own.
 */
package app.pages;

public class PageCounter {
    public static PageCounter instance;
    public int value;

    public static PageCounter getInstance() {
        if (instance == null) {
            instance = new PageCounter();
        }
        return instance;
    }
}
