package model;

import app.pipeline3.RenderController;
import app.session.GameState;
import frames.FrameQueue;
import game.FrameClock;
import handlers.HandlerRegistry;
import app.core.Counter;

/**
 * The model a pipeline handler works on: its game state, renderer, frames and clock.
 */
public class ModelRoot {
    public static ModelRoot instance;
    public GameState gameState = GameState.current();
    public Counter counter = Counter.getInstance();
    public RenderController renderer = RenderController.getInstance();
    public FrameQueue frames = FrameQueue.getInstance();
    public FrameClock clock = FrameClock.getInstance();
    public HandlerRegistry registry;
    public byte lastMark;

    public static ModelRoot getInstance() {
        if (instance == null) {
            instance = new ModelRoot();
        }
        return instance;
    }

    public void mark(byte mark) {
        this.lastMark = mark;
    }

    public void refresh() {
        lastMark = 0;
    }

    public void register(HandlerRegistry registry) {
        this.registry = registry;
    }
}
