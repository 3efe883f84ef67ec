/*
 * Keeps one shared Phrase, created on the first get and reused.
 */
package app.text;

public class Phrase {
    public static Phrase instance;

    public static Phrase get() {
        if (instance == null) {
            instance = new Phrase();
        }
        return instance;
    }
}
