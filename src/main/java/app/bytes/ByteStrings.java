package app.bytes;

/**
 * Hidden-string decoder: decodes nothing and gives an empty string.
 */
public class ByteStrings {

    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
