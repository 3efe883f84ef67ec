/*
 * Lazily created shared task whose started flag begins false and is set by start; further start
 * calls change nothing.
 */
package app.pipeline;

public class PipelineTask {
    public static PipelineTask instance;
    public boolean started;

    public static PipelineTask getInstance() {
        if (instance == null) {
            instance = new PipelineTask();
        }
        return instance;
    }

    public void start() {
        started = true;
    }
}
