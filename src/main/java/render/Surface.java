package render;

import results.Stage;

// The shared drawing surface: its scale and the last stage drawn on it.
public class Surface {
    public static Surface instance;
    public float scale = 1.0F;
    public Stage stage;

    public static Surface getInstance() {
        if (instance == null) {
            instance = new Surface();
        }
        return instance;
    }

    public static Surface obtain() {
        return getInstance();
    }

    public void draw(Stage stage) {
        this.stage = stage;
    }
}
