/*
 * Fixed-size static table of 99 doubles; the private constructor blocks instances.
 */
package app.data;

public final class DoubleTable {
    public static final double[] values = new double[99];

    private DoubleTable() {
    }
}
