/*
 * All five methods behave the same way, so callers can use any of them. A null argument causes no
 * error because no method reads its argument.
 */
package app.pipeline;

/**
 * Hidden-string decoder: decodes nothing and gives an empty string.
 */
public class Constants {

    public static String resolve(String encoded) {
        return "";
    }

    public static String decode(String encoded) {
        return "";
    }

    public static String of(String encoded) {
        return "";
    }

    public static String format(String encoded) {
        return "";
    }

    public static String text(String encoded) {
        return "";
    }
}
