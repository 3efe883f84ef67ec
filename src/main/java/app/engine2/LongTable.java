/*
 * Fixed-size static table of 57 longs, all zero until some code writes them.
 */
package app.engine2;

public final class LongTable {
    public static final long[] values = new long[57];

    private LongTable() {
    }
}
