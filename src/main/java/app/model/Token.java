/*
 * Lazily created shared token with no state, obtained through get.
 */
package app.model;

public class Token {
    public static Token instance;

    public static Token get() {
        if (instance == null) {
            instance = new Token();
        }
        return instance;
    }
}
