/*
 * Lazily creates one shared, stateless PipelineStage and returns it from getInstance after the
 * first call.
 */
package app.pipeline;

public class PipelineStage {
    public static PipelineStage instance;

    public static PipelineStage getInstance() {
        if (instance == null) {
            instance = new PipelineStage();
        }
        return instance;
    }
}
