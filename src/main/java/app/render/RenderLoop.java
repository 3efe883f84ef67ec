/*
 * Counts render steps in a static field that starts at zero.
 */
package app.render;

public class RenderLoop {
    public static long steps;

    public static void step() {
        steps++;
    }
}
