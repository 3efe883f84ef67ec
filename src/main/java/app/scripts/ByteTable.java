package app.scripts;

public class ByteTable {
    public static byte[] bytes = {
    };
}
