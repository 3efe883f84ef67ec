package app.core;

/**
 * Hidden-string decoder: decodes nothing and gives an empty string.
 */
public class StringTable {

    public static String get(long encoded) {
        return "";
    }
}
