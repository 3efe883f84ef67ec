package app.scripts;

public class ByteTable {
    public static byte[] bytes = new byte[216];
    // Read under both names
    public static byte[] values = bytes;
}
