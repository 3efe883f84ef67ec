package engine;

import handlers.Handler;
import results.Stage;

public class Pipeline {
    public static Pipeline instance;
    public Handler handler;
    public Stage stage;
    public boolean running;

    public static Pipeline getInstance() {
        if (instance == null) {
            instance = new Pipeline();
        }
        return instance;
    }

    public Pipeline() {
        this.handler = Handler.getInstance();
        this.stage = Stage.getInstance();
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
