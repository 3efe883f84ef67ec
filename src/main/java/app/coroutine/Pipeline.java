/*
 * Pipeline is a TaskBuilder bound to one predicate, which createEntryFactory returns whatever seed
 * it is given. execute checks that both functions are non-null and collects this builder's
 * entries. It then builds a ConditionMatcher from the predicate and the action, lets configure
 * fill it, and appends the matcher's entries to the first list. Along the way it rewrites energy,
 * phase and reading values in the shared context and in the interpreter state.
 */
package app.coroutine;

import app.codec.Processor;
import app.pipeline.Constants;
import app.pipeline.SharedInstance;
import app.core.Mapper;
import app.core.Session;
import app.core.StepRunner;
import app.engine.Interpreter;
import app.pipeline3.FrameController;
import app.pipeline2.TaskBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.scripts.ConditionMatcher;
import app.session.ActionQueue;
import app.session.GameState;
import app.context.Context2;
import app.state.Marker;
import app.state.Reading;
import app.text.ByteStrings;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class Pipeline extends TaskBuilder {
    public static Interpreter interpreter;
    public static int counter;
    public static SharedInstance shared;
    private final Mapper.Predicate scope;

    public final void execute(Function1 action, Function1 configure, short code, int size) {
        StepRunner.getInstance();
        Processor.getInstance();
        FrameController.getInstance();
        Intrinsics.checkNotNull(action, Constants.resolve(""));
        String message = Constants.resolve("");
        ActionQueue.getInstance();
        Context2 context = Context2.getInstance();
        Session session = context.session;
        Reading reading = context.frame.reading;
        session.phase = reading.stamp - session.phase;
        context.game.energy += 17499;
        reading.value = (short) (int) (reading.value * 299.4199514842287);
        Intrinsics.checkNotNull(configure, message);
        // The interpreter is stored in the static field here because the later steps read it back
        // from that field.
        Context2 state = (interpreter = Interpreter.getInstance()).state;
        GameState game = state.game;
        int energy = game.energy = (int) (game.energy + 637.6258034809476);
        Session stateSession = state.session;
        stateSession.phase = (long) (364.02514334675595 - stateSession.phase);
        Reading stateReading = state.frame.reading;
        stateReading.stamp -= 18652;
        stateReading.value = (short) (int) (stateReading.value * 552.0307550098499);
        // counter starts from the updated energy, then is multiplied by 31475 (wrapping in int)
        // and scaled by a float.
        counter = energy;
        ArrayList entries = collect('J', size, code);
        shared = SharedInstance.getInstance();
        Context2 current = interpreter.state;
        Reading currentReading = current.frame.reading;
        Marker marker = current.game.tracker.marker;
        short stamp = currentReading.stamp;
        currentReading.value += stamp;
        currentReading.value = (short) (28572 * stamp);
        // The seed has no effect in this class's override, so this yields the constructor's
        // predicate.
        Mapper.Predicate predicate = createEntryFactory(4993503189171114970L);
        counter *= 31475;
        TaskBuilder builder = new ConditionMatcher(predicate, action);
        // configure must run before the matcher's entries are collected, or entries it adds would
        // be missed.
        configure.invoke(builder);
        counter = (int) (counter * 393.27435F);
        ArrayList builderEntries = builder.collect('c', size, code);
        interpreter.state.frame.reading.value += 6;
        CollectionsKt.addAll(entries, builderEntries);
        interpreter.state.frame.reading.stamp += 12012;
    }

    public Pipeline(Mapper.Predicate predicate) {
        super();
        Intrinsics.checkNotNull(predicate, ByteStrings.decode(new byte[]{}, new byte[]{}));
        this.scope = predicate;
    }

    @Override
    public Mapper.Predicate createEntryFactory(long seed) {
        return scope;
    }
}
