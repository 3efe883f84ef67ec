/*
 * Three static boolean arrays of 130, 139 and 73 entries; all entries start false.
 */
package app.coroutine;

/**
 * Table of feature switches.
 */
public class FeatureFlags {
    public static boolean[] flags = new boolean[130];
    public static boolean[] values = new boolean[139];
    public static boolean[] enabled = new boolean[73];
}
