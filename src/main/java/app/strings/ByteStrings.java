package app.strings;

/**
 * Hidden-string decoder: decodes nothing and gives an empty string.
 */
public class ByteStrings {

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String decodeBytes(byte[] data, byte[] key) {
        return "";
    }
}
