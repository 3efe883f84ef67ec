/*
 * A one-argument lambda that, for any non-null input, returns the StateMachine given at
 * construction. openHandle stores several singletons in static fields and rewrites Session.phase
 * from the ratio of the coroutine Engine. invoke calls openHandle with a fixed char and then
 * records more singletons.
 */
package app.pipeline2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.codec.EngineController;
import app.core.Session;
import app.coroutine.Engine;
import app.engine.Handler2;
import app.fetch.StateHelper;
import app.flow.Renderer;
import app.pipeline.PipelineHelper;
import app.pipeline.StateMachine;
import app.strings.ByteStrings;
import kotlin.jvm.functions.Function1;

public final class HandleFactory extends Lambda implements Function1 {
    public static Renderer renderer;
    public static EngineController engine;
    public static Engine engine2;
    public static Session session;
    public static short limit;
    public static EngineController engine3;
    public static app.files.Engine engine4;
    public static PipelineHelper helper;
    public final StateMachine machine;

    public HandleFactory(StateMachine stateMachine) {
        super(1);
        this.machine = stateMachine;
    }

    public final StateMachine openHandle(Object input, char c) {
        byte[] bytes = {75, -81};
        EngineController.getInstance();
        limit = 20067;
        // The short cast wraps 20067 * 29682 = 595628694 to its low 16 bits, which leaves limit at
        // -28010.
        limit = (short) (limit * 29682);
        String text = ByteStrings.decodeBytes(bytes, new byte[0]);
        engine4 = app.files.Engine.getInstance();
        engine2 = Engine.getInstance();
        Session settings = Session.getInstance();
        session = settings;
        Engine fontEngine = engine2;
        long previousPhase = settings.phase;
        double ratio = fontEngine.ratio;
        // ratio - ratio is 0, and a NaN or infinite result also converts to 0, so the nested
        // writes give 0, then -10884, then 1360, and scaled is ratio * 1360 truncated.
        long scaled = (long) (ratio * (settings.phase = (settings.phase = (settings.phase = (long) (ratio - ratio)) - 10884) + 12244));
        settings.phase = scaled;
        // With a ratio of 1.0, scaled is 1360 and the phase becomes 1360 + 904 = 2264.
        settings.phase = scaled + (long) (scaled - 455.8353559079079);
        // The phase changes above are already applied when a null input makes this check throw.
        Intrinsics.checkNotNullParameter(input, text);
        engine3 = EngineController.getInstance();
        Handler2.getInstance();
        StateHelper.getInstance();
        return machine;
    }

    @Override
    public Object invoke(Object input) {
        StateMachine handle = openHandle(input, 'S');
        renderer = Renderer.getInstance();
        engine = EngineController.getInstance();
        helper = PipelineHelper.getInstance();
        Handler2.getInstance();
        return handle;
    }
}
