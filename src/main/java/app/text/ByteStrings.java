package app.text;

/**
 * Hidden-string decoder: decodes nothing and gives an empty string.
 */
public class ByteStrings {

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String join(byte[] data, byte[] key) {
        return "";
    }

    public static String toText(byte[] data, byte[] key) {
        return "";
    }
}
