/*
 * Builds the flow pipeline for a block. createFlow checks that the block is non-null, takes a base
 * flow from FlowRunner.baseFlow and wraps it in a WrappedFlow, whose collector keeps only
 * instances of the store class. It then passes that flow, the conflation mode and a
 * RunnerCoroutine made from the block to Launcher.flatMap. The constructor stores four non-null
 * collaborators, and the getters hand them out: getStore to WrappedCollector, and getRepository
 * and matcher to RunnerStep, which receives this host as both its evaluator and its scope. While
 * building, createFlow also changes fields of shared singletons and caches some of them in static
 * fields.
 */
package app.pipeline3;

import kotlin.jvm.internal.Intrinsics;
import app.codec.SessionState;
import app.pipeline.ConflationMode;
import app.pipeline.Constants;
import app.core.Session;
import app.core.StringDecoder;
import app.coroutine.SessionManager;
import kotlinx.coroutines.flow.Flow;
import app.model.Model;
import app.state.StateVector;
import kotlin.reflect.KClass;
import app.flow.Renderer;
import kotlin.jvm.functions.Function3;
import app.runtime.Launcher;
import app.engine.Interpreter;
import app.session.GameState;
import app.session.StateController;
import app.engine2.FlowRunner;
import strings.ByteStrings;
import timing.Clock;
import util.NumUtils;

import kotlin.jvm.functions.Function0;

public final class PipelineHost extends FlowRunner implements NumUtils {
    /**
     * These static fields are written by every createFlow call on any instance, so they hold
     * whatever the last call cached.
     */
    public static Clock renderer;
    public static Session timer;
    public static SessionManager activeLayout;
    public static Model layoutRegistry;
    public static long lastTick;
    /**
     * Returned by createMatcher and matcher. RunnerStep uses it to decide whether the supplier's
     * value goes on to the repository.
     */
    private final FlowRunner.Matcher registry;
    /**
     * WrappedCollector uses it as an instance test on each upstream element. A value that fails
     * the test, or is null, is dropped.
     */
    private final KClass store;
    private final ConflationMode engine;
    /**
     * RunnerStep invokes it with the receiver, a StateHolder wrapping the accepted value, and its
     * own continuation. It may return the suspension marker.
     */
    private final Function3 repository;

    @Override
    public Flow createFlow(Function0 block, byte tag, float weight) {
        String message = StringDecoder.decodeToString(-1110249049661L);
        renderer = Clock.getInstance();
        timer = Session.getInstance();
        SessionManager manager = SessionManager.getInstance();
        Model context = manager.store.context;
        Session session = context.session;
        // The phase is scaled as a float and then truncated back to long.
        session.phase = (long) (session.phase * 650.64233F);
        GameState game = context.game;
        // The compound assignment multiplies game.energy in place, with int wraparound. The write
        // at 52 then replaces it with that product times 5626.
        int energy = game.energy *= 24113;
        StateVector vector = context.vector.current;
        short gain = vector.gain *= 5235;
        game.energy = energy * 5626;
        vector.cursor = (short) (int) (vector.cursor + 848.5623F);
        vector.gain = (short) (gain + 5816);
        SessionState.getInstance();
        Renderer.getInstance();
        manager.flush();
        activeLayout = manager;
        // This null check comes after the singleton fields above have been changed, so a null
        // block throws only after those writes.
        Intrinsics.checkNotNullParameter(block, message);
        Flow base = baseFlow((short) 859, (short) 350);
        Model layoutContext = activeLayout.store.context;
        // activeLayout was just set to manager, so this is the same context that was changed
        // above.
        layoutContext.game.energy = (int) (layoutContext.vector.current.cursor * timer.phase);
        Flow filtered = wrapFlow(base, weight);
        Model shared = Model.getInstance();
        Session sharedSession = shared.session;
        StateVector sharedVector = shared.vector.current;
        short cursor = sharedVector.cursor;
        // The chained assignment stores the new phase in the shared session and in the local
        // variable.
        long phase = sharedSession.phase = cursor + sharedSession.phase;
        sharedVector.cursor = (short) (int) (cursor + 895.0741641022073);
        long shifted = phase + 2175;
        sharedSession.phase = shifted;
        sharedVector.cursor = (short) (int) (shifted - 24430);
        // The nested assignments run from the inside out. Each result is cast to short with
        // wraparound: first shifted times gain, then 22886 minus that, then that times 27759.
        sharedVector.cursor = (short) ((sharedVector.cursor = (short) (22886 - (sharedVector.cursor = (short) (int) (shifted * sharedVector.gain)))) * 27759);
        layoutRegistry = shared;
        ConflationMode engine = this.engine;
        AppContext appContext = AppContext.getInstance();
        StateVector controller = appContext.stepper.controller;
        short controllerCursor = controller.cursor;
        short controllerGain = controller.gain;
        Session appTimer = appContext.timer;
        long elapsed = appTimer.phase = controllerGain - appTimer.phase;
        controller.cursor = (short) (int) (controllerCursor - 157.82341618654095);
        controller.gain = (short) (int) (18718 - elapsed);
        Interpreter interpreter = Interpreter.getInstance();
        Stage.getInstance();
        Stepper stepper = appContext.stepper;
        stepper.apply(stepper.controller, interpreter);
        interpreter.root.vector.current.cursor += 8505;
        // Built with a null completion. It acts as a template: RunnerCoroutine.create makes a
        // fresh copy for each value.
        RunnerCoroutine coroutine = new RunnerCoroutine(this, block, null);
        StateVector layoutVector = layoutRegistry.vector.current;
        layoutVector.gain = (short) (int) (layoutVector.gain - 46.69135414803438);
        return Launcher.flatMap(filtered, engine, coroutine, (short) 640, 885, false);
    }

    public PipelineHost(FlowRunner.Matcher registry, KClass store, ConflationMode engine, Function3 repository) {
        super();
        // Each argument is checked in order, so a null throws before any field is assigned.
        Intrinsics.checkNotNullParameter(registry, Constants.decode(""));
        Intrinsics.checkNotNullParameter(store, Constants.decode(""));
        Intrinsics.checkNotNullParameter(engine, ByteStrings.decodeToString(new byte[]{},
                new byte[]{}));
        Intrinsics.checkNotNullParameter(repository, StringDecoder.decodeToString(-1075889311293L));
        this.registry = registry;
        this.store = store;
        this.engine = engine;
        this.repository = repository;
    }

    /**
     * The weight is ignored. Each call leaves lastTick at 23678 - 13438 = 10240.
     */
    private final Flow wrapFlow(Flow upstream, float weight) {
        WrappedFlow wrapped = new WrappedFlow(upstream, this);
        StateController.getInstance();
        lastTick = (lastTick = 23678) - 13438;
        return wrapped;
    }

    @Override
    public FlowRunner.Matcher createMatcher(float weight) {
        return registry;
    }

    /**
     * Both matcher and createMatcher ignore the weight and return the same registry.
     */
    @Override
    public FlowRunner.Matcher matcher(float weight) {
        return createMatcher(weight);
    }

    /**
     * These getters ignore their arguments and return the stored field.
     */
    public final ConflationMode getEngine(byte first, byte second, float weight) {
        return engine;
    }

    public final KClass getStore(byte first, short second, long seed) {
        return store;
    }

    public final Function3 getRepository(short key) {
        return repository;
    }
}
