/*
 * A fixed 132-slot table of longs, zero until written; the reference is final but its slots can be
 * changed.
 */
package app.tables;

public final class LongTable {
    public static final long[] values = new long[132];

    private LongTable() {
    }
}
