package frames;

import app.flow.StateCache;
import java.util.ArrayDeque;
import processing.Processor;

public class FrameQueue {
    public static FrameQueue instance;
    public final ArrayDeque<StateCache> frames = new ArrayDeque<>();
    public int score;
    public Processor processor;

    public static FrameQueue getInstance() {
        if (instance == null) {
            instance = new FrameQueue();
        }
        return instance;
    }

    public void post(int score, Processor processor) {
        this.score = score;
        this.processor = processor;
    }

    public StateCache take() {
        StateCache cache = frames.poll();
        return cache != null ? cache : StateCache.getInstance();
    }

    public void put(StateCache cache) {
        frames.add(cache);
    }
}
