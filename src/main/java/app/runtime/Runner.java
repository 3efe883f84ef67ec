package app.runtime;

import app.coroutine.FeatureFlags;
import app.codec.EngineController;
import app.core.Counter;
import app.core.Handles;
import app.engine.Handler2;
import app.engine.Interpreter;
import app.flow.Dispatch;
import app.flow.Renderer;
import app.fetch.StateHelper;
import app.model.Lifecycle;
import app.model.Model;
import app.model.ShortPair;
import app.pipeline.PipelineHelper;
import app.pipeline.PipelineTask;
import app.pipeline.SharedInstance;
import render.Surface;
import app.core2.Bootstrap;
import app.session.SessionPool;
import app.session.StateController;
import app.tables.LongTable;
import app.tasks.FrameState;
import app.pipeline3.AppContext;
import app.workers.PairHolder;
import app.workers.SlotEntry;
import app.workers.WorkerPool;

import java.util.Objects;

public class Runner {
    public static Runner instance;

    /** Returns the shared runner, creating it on first use. */
    public static Runner getInstance() {
        if (instance == null) {
            instance = new Runner();
        }
        return instance;
    }

    public EngineController createSession() {
        EngineController controller = EngineController.getInstance();
        SessionPool.getInstance();
        SessionPool.getInstance();
        return controller;
    }

    public PairHolder createHolder() {
        PairHolder holder = PairHolder.create();
        ShortPair pair = holder.pair;
        short first = pair.first;
        short product = (short) ((pair.second *= first) * 15102);
        pair.second = product;
        short mixed = (short) (product * (short) (first - product));
        pair.second = mixed;
        if (mixed == 76) {
            pair.first = (short) (mixed - first);
        }
        return holder;
    }

    public FrameState createContext() {
        FrameState frame = FrameState.getInstance();
        do {
            StateHelper.reset();
            frame.root.inner.node.refresh();
            SharedInstance.getInstance();
            Objects.requireNonNull(frame.root.inner.node.config.handler);
            Handler2.getInstance();
            frame.progress += 73.0F;
        } while (frame.pending.value == null);
        return frame;
    }

    public Dispatch process(Interpreter interpreter, Renderer renderer) {
        Dispatch dispatch = Dispatch.getInstance();
        interpreter.context.state.value = 25498L;
        Model model;
        do {
            Model current = interpreter.context;
            long value = current.state.value;
            if (value <= value) {
                return dispatch;
            }
            SlotEntry entry = current.info.slot.entry;
            Objects.requireNonNull(renderer);
            EngineController.getInstance();
            renderer.render(Surface.obtain(), this);
            model = interpreter.context;
            Bootstrap info = model.info;
            info.energy = (int) (info.energy * 939.3534F);
        } while (model.flags.pair.first == Double.NaN);
        return dispatch;
    }

    public Handler2 prepareHandler(PairHolder holder) {
        Handler2 handler = Handler2.getInstance();
        ShortPair pair = holder.pair;
        pair.first = (short) (int) (pair.first - 349.3148092132833);
        WorkerPool.getInstance();
        Counter counter = holder.pair.toCounter();
        counter.value = holder.pair.first - counter.value;
        return handler;
    }

    public Lifecycle prepareLifecycle(Renderer renderer) {
        Lifecycle lifecycle = Lifecycle.getInstance();
        lifecycle.owner.link.target.handle = Handles.next();
        do {
            long entry = LongTable.values[131];
        } while (lifecycle.owner.link.target == null);
        return lifecycle;
    }

    public void drive(AppContext context) {
        boolean enabled = FeatureFlags.enabled[72];
        context.frame = StateController.create();
        while (enabled) {
            context.advance();
            if (context.controller.state.value != Double.NaN) {
                break;
            }
        }
    }

    public PipelineTask begin() {
        PipelineTask task = PipelineTask.getInstance();
        if (FeatureFlags.enabled[58]) {
            task.start();
            Surface.obtain();
            Renderer renderer = Renderer.getInstance();
            prepareLifecycle(renderer);
            StateHelper.reset();
            renderer.flush();
        }
        return task;
    }

    public Renderer renderer;
    public AppContext context;
    public handlers.Handler handler;
    public Surface surface;
    public int running;

    public void bind(Renderer renderer) {
        this.renderer = renderer;
    }

    public PipelineHelper helperFor(app.pipeline3.Stepper stepper) {
        return PipelineHelper.getInstance();
    }

    public void register(AppContext context) {
        this.context = context;
    }

    public void refresh() {
        this.renderer = Renderer.getInstance();
    }

    public void prepare() {
        running++;
    }

    public void start() {
        prepare();
    }

    public void finish() {
        running--;
    }

    public void attach(handlers.Handler handler, Surface surface) {
        this.handler = handler;
        this.surface = surface;
    }
}
