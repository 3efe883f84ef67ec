package app.text;

/**
 * Hidden-string decoder: decodes nothing and gives an empty string.
 */
public class Decoder {

    public static String decode(long encoded) {
        return "";
    }
}
