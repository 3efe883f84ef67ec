package model;

import handlers.Handler;

/**
 * Hands out the pipeline handler and takes it back.
 */
public class Store {
    public static Store instance;
    public Handler released;

    public static Store getInstance() {
        if (instance == null) {
            instance = new Store();
        }
        return instance;
    }

    public Handler nextHandler() {
        return Handler.getInstance();
    }

    public void release(Handler handler) {
        this.released = handler;
    }
}
