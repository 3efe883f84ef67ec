package data;

public final class LongTable {
    public static final long[] values = new long[14];

    private LongTable() {
    }
}
