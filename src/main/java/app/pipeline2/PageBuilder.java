/*
 * Builds a TransformedFlow for each item. invoke forwards to build with mode 331. build
 * null-checks the item, asks the captured TaskBuilder for a matcher with its flag set to true, and
 * pairs that matcher with the fixed flow, conflation mode and combiner given to the constructor.
 * The static adjustState and syncContext helpers run before and during the name-decoding loop and
 * rewrite phase and state values on shared session and render objects. build then lowers the
 * game's energy and steps the TaskRunner counter before returning.
 */
package app.pipeline2;

import app.core.Session;
import app.core.StepRunner;
import app.engine2.FlowRunner;
import app.engine2.TransformedFlow;
import app.files.Engine;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.state.StateVector;
import app.monitor.Monitor;
import app.pipeline.ConflationMode;
import app.pipeline3.AppContext;
import app.pipeline3.RenderController;
import app.scripts.StateHolder;
import app.session.GameState;
import app.session.TaskRunner;
import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function1;

public final class PageBuilder extends Lambda implements Function1 {
    public static GameState gameState;
    public static Engine engine;
    public static TaskRunner taskRunner;
    public static RenderController renderController;
    public static Session session;
    public static StepRunner stepRunner;
    public static AppContext appContext;
    public static int hexState;
    public static byte hexByte;
    public static AppContext lastContext;
    public static byte invokeByte;
    public static short invokeShort;
    public final TaskBuilder taskBuilder;
    public final Flow flow;
    public final ConflationMode conflation;
    public final Function3 combiner;

    public final FlowRunner build(Object item, int mode) {
        char[] hex = "".toCharArray();
        renderController = RenderController.getInstance();
        session = Session.getInstance();
        stepRunner = StepRunner.getInstance();
        adjustState(renderController, session);
        int length = hex.length / 2;
        byte[] decoded = new byte[length];
        StringBuilder builder = new StringBuilder();
        syncContext(appContext = AppContext.getInstance());
        // Decodes the hex-encoded parameter name from the last pair backwards
        for (int index = length - 1; index >= 0; index--) {
            builder.setLength(0);
            int offset = index * 2;
            builder.append(hex[offset]);
            renderController = RenderController.getInstance();
            session = Session.getInstance();
            stepRunner = StepRunner.getInstance();
            adjustState(renderController, session);
            PageBuilder.hexState = 14862;
            builder.append(hex[offset + 1]);
            String pair = builder.toString();
            stepRunner = StepRunner.getInstance();
            int state = PageBuilder.hexState;
            PageBuilder.hexState = state - state;
            int value = Integer.parseInt(pair, 16);
            session = Session.getInstance();
            byte seed = PageBuilder.hexByte = 26;
            int current = PageBuilder.hexState;
            // hexState is set to 14862, then zeroed, then set to 0 - (26 + 0), so every pass
            // leaves it at -26.
            PageBuilder.hexState = current - (seed + current);
            decoded[index] = (byte) value;
            int next = index + 1;
            if (next < length) {
                // The loop runs backwards, so decoded[next] still holds its raw pair value here.
                // Every byte after the first therefore ends as raw[i] ^ raw[i-1] ^ 0x48; raw 0x10
                // then 0x20 makes the second byte 0x20 ^ 0x10 ^ 0x48 = 0x78.
                decoded[next] = (byte) (decoded[next] ^ value ^ 0x48);
            }
            if (index == 0) {
                // The first byte has no predecessor, so it is keyed with 3 ^ 0x48 = 0x4B instead;
                // raw 0x10 gives 0x5B.
                decoded[index] = (byte) (value ^ 3 ^ 0x48);
            }
        }
        String name = new String(decoded);
        syncContext(lastContext = AppContext.getInstance());
        Intrinsics.checkNotNullParameter(item, name);
        // Passes the true flag and the caller's mode through to the TaskBuilder; PageRenderer
        // calls the same method with false.
        FlowRunner.Matcher adapter = this.taskBuilder.createAdapter(item, true, mode);
        GameState game = GameState.getInstance();
        gameState = game;
        game.energy -= 14250;
        Flow flow = this.flow;
        ConflationMode conflation = this.conflation;
        Function3 combiner = this.combiner;
        // The result is complete at this point; the energy and counter updates below do not touch
        // it.
        TransformedFlow result = new TransformedFlow<>(adapter, flow, conflation, combiner);
        Engine gameEngine = gameState.engine;
        engine = Engine.getInstance();
        TaskRunner runner = TaskRunner.getInstance();
        taskRunner = runner;
        Monitor.getInstance();
        // Each step is narrowed to short, so values wrap. A counter of 0 becomes -6174, then
        // -21155, and -21155 * 27713 cut to 16 bits is 16541 when it reaches the threshold test.
        int counter = (short) ((runner.counter = (short) ((runner.counter -= 6174) - 14981)) * 27713);
        runner.counter = (short) counter;
        // Counters at or above 22595 are left alone. Lower ones get 27713 added and narrowed again
        // (16541 becomes -21282), and the phase of the runner's clock session is doubled.
        if (counter >= 22595) {
            short unusedShort = 11421;
        } else {
            counter += 27713;
            runner.counter = (short) counter;
            Session clock = runner.clock;
            long phase = clock.phase;
            clock.phase = phase + phase;
        }
        return result;
    }

    /**
     * Captures the collaborators that build hands to every TransformedFlow; arity 1 matches
     * invoke's single argument.
     */
    public PageBuilder(TaskBuilder taskBuilder, Flow flow, ConflationMode conflation, Function3 combiner) {
        super(1);
        this.taskBuilder = taskBuilder;
        this.flow = flow;
        this.conflation = conflation;
        this.combiner = combiner;
    }

    /**
     * Stores phase minus primary, narrowed to short, as secondary, then fixes primary at 14862 -
     * 16175 = -1313. The 33 * phase write is replaced at once, so phase always ends at 14862 +
     * 779.796 truncated, which is 15641. The return value is always 14862.
     */
    public static int adjustState(RenderController controller, Session session) {
        StateVector state = controller.state;
        long phase = session.phase;
        state.secondary = (short) (int) (phase - state.primary);
        state.primary = (short) (14862 - 16175);
        session.phase = 33 * phase;
        session.phase = (long) (779.796F + 14862);
        return 14862;
    }

    /**
     * Subtracts 28719 from the context session's phase and multiplies the result by 21196,
     * wrapping on long overflow; a phase of 30000 becomes 1281 * 21196 = 27152076.
     */
    public static StateHolder syncContext(AppContext context) {
        StateHolder holder = StateHolder.getInstance();
        Session contextSession = context.session;
        contextSession.phase = (contextSession.phase -= 28719) * 21196;
        return holder;
    }

    @Override
    public Object invoke(Object item) {
        session = Session.getInstance();
        byte seed = invokeByte = 39;
        invokeByte = (byte) ((invokeShort = 31864) + seed);
        return build(item, 331);
    }
}
