/*
 * Motion part of the context. It owns its own new state vector of this package and records the
 * frame controller or engine it is attached to.
 */
package app.context;

import app.model.EventSource;
import app.pipeline3.FrameController;

public class Motion {
    public StateVector vector = new StateVector();
    public FrameController frame;
    public EventSource engine;
    public Lifecycle lifecycle;

    /**
     * Both attach methods set lifecycle, so the last attach call decides which lifecycle is kept.
     */
    public void attachFrame(FrameController frame, Lifecycle lifecycle) {
        this.frame = frame;
        this.lifecycle = lifecycle;
    }

    public void attachEngine(EventSource engine, Lifecycle lifecycle) {
        this.engine = engine;
        this.lifecycle = lifecycle;
    }
}
