/*
 * A one-argument Kotlin lambda that turns an input into a StateProducer flow, built from an
 * adapter made by the held TaskBuilder and the held two-argument function. invoke hands the input
 * to buildResult with fixed extra arguments, then adjusts the current StateVector and the
 * processor's session context and GameState before returning that flow. Both methods write to
 * static fields and singleton objects, so all instances and repeated calls change the same shared
 * state.
 */
package app.pipeline2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.codec.EngineController;
import app.core.Processor;
import app.core.Session;
import app.core.StepRunner;
import app.coroutine.Engine;
import app.coroutine.SessionManager;
import app.engine.Handler2;
import app.engine2.FlowRunner;
import app.fetch.StateHelper;
import app.flow.Renderer;
import app.pipeline.StateProducer;
import app.scripts.Registry;
import app.session.GameState;
import app.context.Context2;
import app.state.EventSource;
import app.state.StateVector;
import app.strings.ByteStrings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionFactory extends Lambda implements Function1 {
    public static int span;
    public static Processor processor;
    public static StateVector vector;
    public static Handler2 handler;
    public static Renderer renderer;
    public static EngineController engine;
    public static int spanAlt;
    public static Registry registry;
    public static StateHelper helper;
    public final Function2 function;
    public final TaskBuilder builder;

    public ActionFactory(TaskBuilder taskBuilder, Function2 function2) {
        // Arity 1 tells Kotlin's Lambda base that this object takes one argument, matching
        // Function1.
        super(1);
        this.builder = taskBuilder;
        this.function = function2;
    }

    public final FlowRunner buildResult(Object input, float scale, boolean flag) {
        byte[] bytes = {};
        renderer = Renderer.getInstance();
        registry = Registry.getInstance();
        handler = Handler2.getInstance();
        // Built only from constants, so span is the same on each call: the product is about
        // 110291.35, plus 53 truncates to 110344, times 1125 is 124137000, minus 699.6 truncates
        // to 124136300, and minus 16600 gives 124119700.
        span = (int) ((int) (53 + 161.36432F * 683.4928221667059) * 1125 - 699.60974F) - 16600;
        spanAlt = 28324;
        // spanAlt becomes 0 here, so the later span - spanAlt leaves spanAlt equal to span.
        spanAlt = 28324 - spanAlt;
        engine = EngineController.getInstance();
        StepRunner.getInstance();
        // The null check throws before any engine, session or config changes below, but only after
        // the static renderer, registry, handler, span and engine fields above have been set.
        Intrinsics.checkNotNullParameter(input, ByteStrings.decodeBytes(bytes, new byte[0]));
        helper = StateHelper.getInstance();
        Engine engineCore = Engine.getInstance();
        // Taken together, the ratio writes turn a starting ratio r into 23r + 14263 - 7908 -
        // 29052, that is 23r - 22697.
        engineCore.ratio *= 23;
        ConfigHolder config = ConfigHolder.getInstance();
        double raised = engineCore.ratio += 14263;
        Session session = config.session;
        long phase = session.phase -= 11097;
        float weight = config.weight - 16622;
        config.weight = weight;
        double lowered = engineCore.ratio = raised - 7908;
        session.phase = phase * 28921;
        config.weight = 32111 * weight + weight;
        engineCore.ratio = lowered - 29052;
        // The adapter gets the flag and a fixed 319; the scale argument is not passed on.
        FlowRunner.Matcher adapter = this.builder.createAdapter(input, flag, 319);
        spanAlt = span - spanAlt;
        // The returned flow pairs the adapter with the original input and the function given at
        // construction.
        return new StateProducer(adapter, input, this.function);
    }

    @Override
    public Object invoke(Object input) {
        FlowRunner result = buildResult(input, 0.3532549F, true);
        vector = StateVector.getCurrent();
        Processor current = processor = Processor.getInstance();
        StateVector vec = vector;
        // The short casts wrap, so energy * 7887 keeps only its low 16 bits.
        short energy = (short) (vec.energy * 7887);
        vec.energy = energy;
        SessionManager manager = current.manager;
        Context2 context = manager.primary.context;
        GameState game = context.game;
        short offset = vec.offset;
        int combined = game.energy = offset * energy;
        vec.energy = (short) (energy + 23028);
        vec.offset = (short) (int) (offset * 406.4614356525372);
        Session session = context.session;
        long phase = (long) (session.phase * 797.30414F);
        session.phase = phase;
        session.phase = phase - (long) (phase - 153.88977F);
        game.energy = combined + 7135;
        // This last write replaces the two before it, so session.phase ends at 19791 - 32194 =
        // -12403 whatever it held before.
        session.phase = 19791 - (10541 + 21653);
        EventSource source = manager.secondary.link.source;
        return result;
    }
}
