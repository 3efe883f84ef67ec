/*
 * An identity lambda shared through INSTANCE: it null-checks the input and returns that same
 * object. Along the way it stores singletons in static fields and rewrites the GameState energy.
 */
package app.pipeline2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.codec.EngineController;
import app.core.Session;
import app.fetch.StateHelper;
import app.flow.Renderer;
import app.pipeline.PipelineHelper;
import app.pipeline.SharedInstance;
import app.pipeline3.FrameController;
import app.scripts.StateHolder;
import app.session.FrameBuilder;
import app.session.GameState;
import app.strings.ByteStrings;
import kotlin.jvm.functions.Function1;

public final class SingletonTask extends Lambda implements Function1 {
    /**
     * There is one shared instance with no captured state, and every static field it writes is
     * shared by all callers.
     */
    public static final SingletonTask INSTANCE = new SingletonTask();
    public static Session session;
    public static PipelineHelper pipelineHelper;
    public static Renderer renderer2;
    public static FrameBuilder frameBuilder;
    public static StateHelper helper2;
    public static Renderer renderer;
    public static EngineController engine;
    public static StateHolder holder;

    public SingletonTask() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        byte[] bytes = {0, 86};
        engine = EngineController.getInstance();
        renderer = Renderer.getInstance();
        helper2 = StateHelper.getInstance();
        GameState state = GameState.getInstance();
        int energy = state.energy;
        // With an energy e, the result is e * 12472 * e + 110 in wrapping int arithmetic; for
        // example, e = 2 gives 49888 + 110 = 49998.
        state.energy = (state.energy = energy * 12472 * energy) + 110;
        pipelineHelper = PipelineHelper.getInstance();
        holder = StateHolder.getInstance();
        EngineController.getInstance();
        String text = ByteStrings.decodeBytes(bytes, new byte[0]);
        SharedInstance.getInstance();
        EngineController.getInstance();
        FrameController.getInstance();
        // The energy write above happens even when a null input makes this check throw.
        Intrinsics.checkNotNullParameter(input, text);
        frameBuilder = FrameBuilder.getInstance();
        renderer2 = Renderer.getInstance();
        Session current = session = Session.getInstance();
        float scale = renderer2.scale;
        long phase = current.phase;
        // The input object is returned unchanged.
        return input;
    }
}
