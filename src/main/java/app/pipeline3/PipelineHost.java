package app.pipeline3;

import checks.ActionRunner;
import app.codec.SessionState;
import app.pipeline.ConflationMode;
import app.pipeline.Constants;
import app.core.Session;
import app.core.StringDecoder;
import app.coroutine.SessionManager;
import flow.Flow;
import model.Context2;
import model.StateVector;
import app.reflect.ReflectClass;
import app.flow.Renderer;
import repo.Repository;
import runtime.FlowCombiner;
import app.engine.Interpreter;
import app.session.GameState;
import app.session.StateController;
import source.FlowSource;
import strings.ByteStrings;
import timing.Clock;
import util.NumUtils;

import kotlin.jvm.functions.Function0;

public final class PipelineHost extends FlowSource {
    public static Clock renderer;
    public static Session timer;
    public static SessionManager activeLayout;
    public static Context2 layoutRegistry;
    public static long lastTick;
    private final NumUtils.Matcher registry;
    private final ReflectClass store;
    private final ConflationMode engine;
    private final Repository repository;

    @Override
    public Flow createFlow(Function0 block, byte tag, float weight) {
        String message = StringDecoder.decodeToString(-1110249049661L);
        renderer = Clock.getInstance();
        timer = Session.getInstance();
        SessionManager manager = SessionManager.getInstance();
        Context2 context = manager.store.context;
        Session session = context.session;
        session.phase = (long) (session.phase * 650.64233F);
        GameState game = context.game;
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
        ActionRunner.checkNotNullParameter(block, message);
        Flow base = baseFlow((short) 859, (short) 350);
        Context2 layoutContext = activeLayout.store.context;
        layoutContext.game.energy = (int) (layoutContext.vector.current.cursor * timer.phase);
        Flow filtered = wrapFlow(base, weight);
        Context2 shared = Context2.getInstance();
        Session sharedSession = shared.session;
        StateVector sharedVector = shared.vector.current;
        short cursor = sharedVector.cursor;
        long phase = sharedSession.phase = cursor + sharedSession.phase;
        sharedVector.cursor = (short) (int) (cursor + 895.0741641022073);
        long shifted = phase + 2175;
        sharedSession.phase = shifted;
        sharedVector.cursor = (short) (int) (shifted - 24430);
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
        controller.gain = (short) (int) ((short) 18718 - elapsed);
        Interpreter interpreter = Interpreter.getInstance();
        Stage.getInstance();
        Stepper stepper = appContext.stepper;
        stepper.apply(stepper.controller, interpreter);
        interpreter.root.vector.current.cursor += 8505;
        RunnerCoroutine coroutine = new RunnerCoroutine(this, block, null);
        StateVector layoutVector = layoutRegistry.vector.current;
        layoutVector.gain = (short) (int) (layoutVector.gain - 46.69135414803438);
        return FlowCombiner.combine(filtered, engine, coroutine, (short) 640, 885, false);
    }

    public PipelineHost(NumUtils.Matcher registry, ReflectClass store, ConflationMode engine, Repository repository) {
        super();
        ActionRunner.checkNotNullParameter(registry, Constants.decode(""));
        ActionRunner.checkNotNullParameter(store, Constants.decode(""));
        ActionRunner.checkNotNullParameter(engine, ByteStrings.decodeToString(new byte[]{},
                new byte[]{}));
        ActionRunner.checkNotNullParameter(repository, StringDecoder.decodeToString(-1075889311293L));
        this.registry = registry;
        this.store = store;
        this.engine = engine;
        this.repository = repository;
    }

    private final Flow wrapFlow(Flow upstream, float weight) {
        WrappedFlow wrapped = new WrappedFlow(upstream, this);
        StateController.getInstance();
        lastTick = (lastTick = 23678) - 13438;
        return wrapped;
    }

    @Override
    public NumUtils.Matcher matcher(float weight) {
        return registry;
    }

    public final ConflationMode getEngine(byte first, byte second, float weight) {
        return engine;
    }

    public final ReflectClass getStore(byte first, short second, long seed) {
        return store;
    }

    public final Repository getRepository(short key) {
        return repository;
    }
}
