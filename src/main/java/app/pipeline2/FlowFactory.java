/*
 * A one-argument lambda that builds a PipelineHost flow from an adapter made by the held
 * TaskBuilder, together with the stored KClass, ConflationMode and three-argument action.
 * createFlow null-checks the input, obtains the adapter and wraps it. Around that work it resets
 * the GameState energy and rewrites the offset and energy fields in the interpreter's Context2.
 * invoke calls createFlow with the fixed phase 162, tick 987 and flag true.
 */
package app.pipeline2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.core.StringDecoder;
import app.engine.Handler2;
import app.engine.Interpreter;
import app.engine2.FlowRunner;
import kotlin.jvm.functions.Function3;
import app.pipeline.ConflationMode;
import app.pipeline.PipelineHelper;
import app.pipeline3.BufferPool;
import app.pipeline3.FrameController;
import app.pipeline3.PipelineHost;
import app.pipeline3.StateHolder;
import kotlin.reflect.KClass;
import app.scripts.Registry;
import app.session.ActionQueue;
import app.session.FrameBuilder;
import app.session.GameState;
import app.context.Context2;
import app.state.EventSource;
import app.state.StateVector;
import kotlin.jvm.functions.Function1;

public final class FlowFactory extends Lambda implements Function1 {
    public static FrameBuilder frameBuilder;
    public static GameState gameState;
    public final TaskBuilder builder;
    public final Function3 action;
    public final KClass reflectClass;
    public final ConflationMode mode;

    public FlowFactory(TaskBuilder builder, KClass reflectClass, ConflationMode conflationMode, Function3 suspendAction) {
        super(1);
        this.builder = builder;
        this.reflectClass = reflectClass;
        this.mode = conflationMode;
        this.action = suspendAction;
    }

    public final FlowRunner createFlow(Object input, short phase, int tick, boolean flag) {
        String text = StringDecoder.buildString(-3854733151805L);
        gameState = GameState.getInstance();
        frameBuilder = FrameBuilder.getInstance();
        GameState state = gameState;
        state.energy = state.energy - state.energy;
        state.energy = state.energy * state.energy;
        state.energy = state.energy - (25761 - state.energy);
        state.energy = (int) (814.7716F - 25761);
        FrameController layout = state.camera.layout;
        // The GameState energy has already been changed by the time a null input makes this check
        // throw.
        Intrinsics.checkNotNullParameter(input, text);
        EventSource source = gameState.camera.source;
        PipelineHelper.getInstance();
        Handler2.getInstance();
        // The tick is forwarded as the adapter's third argument; the phase argument is not passed
        // on.
        FlowRunner.Matcher adapter = this.builder.createAdapter(input, flag, tick);
        BufferPool.prepare();
        ActionQueue.getInstance();
        Handler2.getInstance();
        // The host receives the adapter followed by the three values given at construction.
        PipelineHost host = new PipelineHost(adapter, this.reflectClass, this.mode, this.action);
        StateHolder.getInstance();
        double elapsedMillis = 0.0 - 20759;
        Context2 context = Interpreter.getInstance().state;
        StateVector vector = context.frame.vector;
        // elapsedMillis - elapsedMillis is 0, so the offset becomes the truncated -390.65402 -
        // offset; for example, an offset of 10 gives -400.
        vector.offset = (short) (int) (elapsedMillis - elapsedMillis - 390.65402F - vector.offset);
        GameState scene = context.game;
        int previousEnergy = scene.energy;
        // The casts make this a constant: 9460 as a byte is -12, times 654.63 truncates to -7855,
        // which as a byte is 81, so scene energy becomes 16943 - 116 - 81 = 16746.
        scene.energy = 16943 - 116 - (byte) (int) ((byte) (64 + 9396) * 654.6294701635501);
        return host;
    }

    @Override
    public Object invoke(Object input) {
        FlowRunner flow = createFlow(input, (short) 162, 987, true);
        BufferPool.prepare();
        Registry.getInstance();
        return flow;
    }
}
