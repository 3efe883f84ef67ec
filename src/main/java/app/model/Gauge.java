/*
 * Lazily created shared gauge with two short fields, a pipeline helper and an interpreter. link
 * sets both references together and replaces any earlier pair. getContext returns the shared
 * AppContext without keeping it.
 */
package app.model;

import app.engine.Interpreter;
import app.pipeline.PipelineHelper;
import app.pipeline3.AppContext;

public class Gauge {
    public static Gauge instance;
    public short level;
    public short offset;
    public PipelineHelper helper;
    public Interpreter interpreter;

    public static Gauge getInstance() {
        if (instance == null) {
            instance = new Gauge();
        }
        return instance;
    }

    public void link(PipelineHelper helper, Interpreter interpreter) {
        this.helper = helper;
        this.interpreter = interpreter;
    }

    public AppContext getContext() {
        return AppContext.getInstance();
    }
}
