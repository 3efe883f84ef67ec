package app.channel;

/**
 * Hidden-string decoder: decodes nothing and gives an empty string.
 */
public class Strings {

    public static String decode(String encoded) {
        return "";
    }
}
