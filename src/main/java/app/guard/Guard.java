/*
 * Holds one static boolean flag that the whole program shares; it starts false.
 */
package app.guard;

public class Guard {
    public static boolean flag;
}
