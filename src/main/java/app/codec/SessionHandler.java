package app.codec;

import app.pipeline3.AppContext;
import app.session.FrameBuilder;
import app.state.StateVector;
import java.util.function.Consumer;

/**
 * Processes a session's vectors into frames and hands the app context to its target.
 */
public class SessionHandler {
    public AppContext context;
    public int processed;
    public Consumer<AppContext> target = context -> this.context = context;

    public void process(StateVector vector, FrameBuilder builder) {
        processed++;
    }
}
