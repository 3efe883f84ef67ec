/*
 * Global mutable holders: an on/off switch, a shared instance and 57 boolean slots.
 */
package app.engine2;

public class Flags {
    public static boolean enabled;
    public static Flags current;
    public static boolean[] values = new boolean[57];
}
