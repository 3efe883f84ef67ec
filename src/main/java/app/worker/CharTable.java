package app.worker;

public final class CharTable {
    public static final char[] values = new char[158];

    private CharTable() {
    }
}
