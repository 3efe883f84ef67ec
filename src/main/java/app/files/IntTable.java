/*
 * Fixed-size static table of 259 ints, all zero until some code writes them.
 */
package app.files;

public final class IntTable {
    public static final int[] values = new int[259];

    private IntTable() {
    }
}
