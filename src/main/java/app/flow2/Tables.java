/*
 * A shared mutable array of 170 shorts, all zero until written.
 */
package app.flow2;

public class Tables {
    public static short[] values = new short[170];
}
