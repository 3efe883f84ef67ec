/*
 * Keeps one shared Paint whose alpha starts at 1.0, created on first getInstance.
 */
package app.render;

public class Paint {
    public static Paint instance;
    public float alpha = 1.0F;

    public static Paint getInstance() {
        if (instance == null) {
            instance = new Paint();
        }
        return instance;
    }
}
