package app.strings;

/**
 * Hidden-string decoder: decodes nothing and gives an empty string.
 */
public class StringCipher {

    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
