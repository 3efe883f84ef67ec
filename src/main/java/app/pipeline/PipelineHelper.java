/*
 * Lazily created shared helper that keeps the collaborators callers hand it and counts prepare
 * calls. Each setter replaces the previous value. initBuilder returns the same shared helper as
 * getInstance.
 */
package app.pipeline;

import app.context.Context2;
import app.core.Job;
import app.engine.Interpreter;
import app.flow.Renderer;
import app.model.Gauge;
import app.pipeline3.FrameController;

public class PipelineHelper {
    public static PipelineHelper instance;
    public FrameController frame;
    public int prepared;
    public Stage stage = new Stage();
    public Gauge gauge;
    public Job job;
    public Context2 context;

    public static PipelineHelper getInstance() {
        if (instance == null) {
            instance = new PipelineHelper();
        }
        return instance;
    }

    public static PipelineHelper initBuilder() {
        return getInstance();
    }

    public void prepare() {
        prepared++;
    }

    public void attach(FrameController frame) {
        this.frame = frame;
    }

    /**
     * Fetches the shared Interpreter on each call and does not store it.
     */
    public Interpreter interpreter() {
        return Interpreter.getInstance();
    }

    public void apply(Gauge gauge) {
        this.gauge = gauge;
    }

    public void bind(Job job, Context2 context) {
        this.job = job;
        this.context = context;
    }

    /**
     * Holds at most one renderer; each helper creates its own Stage.
     */
    public static class Stage {
        public Renderer renderer;

        public void attach(Renderer renderer) {
            this.renderer = renderer;
        }

        public void detach(Renderer renderer) {
            // The check compares identity, so detaching a renderer that is not the current one
            // leaves the current one in place, while flush clears it in every case.
            if (this.renderer == renderer) {
                this.renderer = null;
            }
        }

        public void flush() {
            renderer = null;
        }
    }
}
