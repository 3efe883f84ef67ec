/*
 * A one-argument lambda that builds a SubStateMachine from an adapter made by the source
 * TaskBuilder, a StateMachine obtained by applying keyMapper to the input, the valueMapper and the
 * combiner. buildPair also creates a new Context2, stores it in the static context field and
 * adjusts that context's session phase and game energy. After the pair is built, it writes the
 * energy of the new context's vector.
 */
package app.pipeline2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.engine2.FlowRunner;
import app.engine2.SubStateMachine;
import app.pipeline.Constants;
import app.pipeline.PipelineHelper;
import app.pipeline.StateMachine;
import app.scripts.Registry;
import app.session.GameState;
import app.context.Context2;
import app.state.StateVector;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairFactory extends Lambda implements Function1 {
    public static Context2 context;
    public static long seed;
    public final TaskBuilder source;
    public final Function1 valueMapper;
    public final Function2 combiner;
    public final Function1 keyMapper;

    /**
     * The first Function1 becomes keyMapper and the second becomes valueMapper, so callers must
     * pass them in that order.
     */
    public PairFactory(TaskBuilder taskBuilder, Function1 function1, Function1 function12, Function2 function2) {
        super(1);
        this.source = taskBuilder;
        this.keyMapper = function1;
        this.valueMapper = function12;
        this.combiner = function2;
    }

    public final FlowRunner buildPair(Object input, long seedValue) {
        String text = Constants.decode("");
        PipelineHelper.getInstance();
        float request = 107 * 8.478761F;
        StateVector vector = StateVector.getCurrent();
        float scaled = request - 1215 * request;
        // The offset becomes the truncated 24569.17 - offset; an offset of 0 gives 24569.
        vector.offset = (short) (int) (21245 + 869.1737922831194 + 2455 - vector.offset);
        double delta = scaled - scaled;
        if (delta < delta) {
            vector.energy = (short) (int) (vector.energy * 176.48933926542088);
        }
        Intrinsics.checkNotNullParameter(input, text);
        Context2 detail = Context2.create();
        context = detail;
        detail.session.phase -= 26927;
        TaskBuilder taskBuilder = this.source;
        GameState game = detail.game;
        game.energy = (int) (game.energy - 774.7812F);
        // The adapter always gets the flag true and a tick of 49; seedValue is not passed on.
        FlowRunner.Matcher adapter = taskBuilder.createAdapter(input, true, 49);
        // The key mapper's result is cast to StateMachine, so any other return type throws
        // ClassCastException here.
        StateMachine mapKey = (StateMachine) this.keyMapper.invoke(input);
        SubStateMachine pair = new SubStateMachine<>(adapter, mapKey, this.valueMapper, this.combiner);
        StateVector current = context.frame.vector;
        current.energy = (short) (current.offset * current.energy);
        return pair;
    }

    @Override
    public Object invoke(Object input) {
        FlowRunner result = buildPair(input, 547909857196550536L);
        Registry.getInstance();
        seed = 10191;
        // seed is reset to 10191 before it is scaled, so it always ends at 324980799.
        seed *= 31889;
        return result;
    }
}
