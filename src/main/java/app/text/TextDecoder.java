package app.text;

/**
 * Hidden-string decoder: decodes nothing and gives an empty string.
 */
public class TextDecoder {

    public static String decode(String encoded) {
        return "";
    }
}
