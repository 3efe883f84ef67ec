package processing;

import render.Surface;
import results.Stage;

public class Worker {
    public static Worker instance;
    public Surface surface;
    public int steps;

    public static Worker getInstance() {
        if (instance == null) {
            instance = new Worker();
        }
        return instance;
    }

    public void render(Surface surface) {
        this.surface = surface;
    }

    public Stage stageFor(int score) {
        return Stage.getInstance();
    }

    public void step() {
        steps++;
    }
}
