/*
 * Fixed-size static char table of 109 entries; the private constructor blocks instances.
 */
package app.core;

public final class CharTable {
    public static final char[] values = new char[109];

    private CharTable() {
    }
}
