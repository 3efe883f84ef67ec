package app.core;

/**
 * Hidden-string decoder: decodes nothing and gives an empty string.
 */
public class StringDecoder {

    public static String buildString(long encoded) {
        return "";
    }

    public static String decode(long encoded) {
        return "";
    }

    public static String decodeToString(long encoded) {
        return "";
    }
}
