package text;

/**
 * Hidden-string decoder: decodes nothing and gives an empty string.
 */
public class ByteCipher {

    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
