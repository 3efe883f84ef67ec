package strings;

/**
 * Hidden-string decoder: decodes nothing and gives an empty string.
 */
public class ByteStrings {

    public static String decodeToString(byte[] data, byte[] key) {
        return "";
    }
}
