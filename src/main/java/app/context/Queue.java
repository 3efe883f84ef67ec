/*
 * Plain holder of a short level value, zero until it is set.
 */
package app.context;

public class Queue {
    public short level;
}
