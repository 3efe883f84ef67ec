package text;

/**
 * Hidden-string decoder: decodes nothing and gives an empty string.
 */
public class ByteStrings {

    public static String join(byte[] data, byte[] key) {
        return "";
    }
}
