/*
 * Drives one step of a session by reading state objects reached through SessionManager and
 * Interpreter, then changing phases, counters and energy according to fixed branch values. tick is
 * the outer entry point: it runs executeCycle, then the interpreter, then scales the renderer
 * phase and passes a table value to the router's handler to render. executeCycle branches first on
 * the renderer phase and then on a selector route. Between those two stages it resets phase2. Most
 * other methods fetch their collaborators through static getInstance calls. The one-line methods
 * at the end only store the arguments they are given in fields.
 */
package app.codec;

import java.util.Objects;

import app.pipeline2.ConfigHolder;
import app.context.Context2;
import context.EventSource;
import app.state.StateVector;
import app.core2.Bootstrap;
import coroutine.Body;
import coroutine.Command;
import app.coroutine.SessionManager;
import data.LongTable;
import app.engine.Handler2;
import app.engine.Interpreter;
import events.EventBinding;
import events.EventHub;
import app.fetch.StateHelper;
import app.flow.Renderer;
import app.flow.StateCache;
import app.frame.FrameState;
import handlers.Handler;
import init.Initializer;
import init.Preloader;
import app.pipeline3.AppContext;
import app.pipeline3.FrameController;
import pipeline.PipelineStage;
import app.pipeline3.RenderController;
import pipeline.StateHolder;
import app.runtime.Runner;
import app.session.FrameBuilder;
import app.session.GameState;
import app.session.StateController;
import app.session.TaskRunner;
import app.flow2.Tables;
import timing.Clock;
import app.core.Counter;
import app.worker.WorkerLink;
import mapping.Mapping;

public class EngineController {

    /* ── singleton ── */
    public static EngineController instance;
    /**
     * Holds the last runner given to submit, attach, processQueue or map. Each of these overwrites
     * it, so only the most recent call counts.
     */
    public Runner runner;
    public Mapping mapping;
    public Handler handler;
    public FrameState frame;
    public WorkerLink link;

    /**
     * Returns the Handler2 fetched at the start, unchanged, so callers get it even when no branch
     * fires. The first stage reads phase once and takes exactly one of the cases 14, 92, 118 or
     * 126. Any other phase skips that stage.
     */
    public Handler2 executeCycle(SessionManager manager) {
        boolean[] flags = Body.flags;
        Handler2 handler = Handler2.getInstance();
        Interpreter interpreter = manager.interpreter;
        Context2 state = interpreter.state;
        short phase = state.renderer.state.phase;
        if (phase != 14) {
            if (phase != 92) {
                if (phase != 118) {
                    if (phase == 126) {
                        GameState game = state.game;
                        // Energy is checked only when phase is 126. A value of 20 refreshes the
                        // scene, 43 may add timer ticks to phase2, 50 releases the interpreter,
                        // and any other value does nothing.
                        int energy = game.energy;
                        if (energy != 20) {
                            if (energy == 43) {
                                boolean advance = flags[1];
                                Context2 current;
                                StateVector currentVector;
                                // runs at most once: a short never equals NaN
                                do {
                                    if (!advance) {
                                        break;
                                    }
                                    // Reads the state again through the manager rather than
                                    // reusing the local state. The sum is narrowed to short: ticks
                                    // 5 and phase2 10 give 15, and a sum above 32767 wraps to a
                                    // negative value.
                                    current = manager.interpreter.state;
                                    currentVector = current.renderer.state;
                                } while ((currentVector.phase2 = (short) (int) (current.timer.ticks + currentVector.phase2)) == Double.NaN);
                            } else if (energy == 50) {
                                manager.router.handler.release(interpreter);
                            }
                        } else {
                            game.scene.refresh();
                        }
                    }
                } else {
                    // After this swap, the vector read below comes from the new controller's state
                    // rather than from the one whose phase was 118.
                    state.renderer = RenderController.getInstance();
                }
            } else {
                Command command = Command.getInstance();
                manager.router.handler.submit(command);
            }
        } else {
            // An energy of 20000 becomes 139.
            state.game.energy -= 19861;
        }
        StateVector vector = manager.interpreter.state.renderer.state;
        short previous = vector.phase2;
        // A value minus itself is always 0, for example 37 - 37. This resets phase2 whatever the
        // first stage did to it.
        vector.phase2 = (short) (previous - previous);
        EngineController controller = getInstance();
        // Runs after the reset, so the dispatch and the counter scaling below start from the
        // zeroed phase2 unless route itself changes it.
        short route = manager.interpreter.state.selector.route(controller);
        if (route != 3) {
            if (route == 67) {
                Initializer.getInstance();
                StateVector rendererState = manager.interpreter.state.renderer.state;
                Objects.requireNonNull(handler);
                Context2 context = Context2.getInstance();
                boolean repeat = flags[7];
                // The body always runs once. It repeats only while flags[7] is set and the game's
                // processor is still null after the attach.
                do {
                    Processor processor = context.game.processor;
                    processor.registry.attach(processor, (short) 19102);
                } while (context.game.processor == null && repeat);
                Preloader.getInstance();
                TaskRunner runner = TaskRunner.getInstance();
                context.schedule(runner, context.game);
                // Scales the counter by the phase2 of the vector captured before the attach loop.
                runner.counter *= (long) rendererState.phase2;
            }
        } else {
            StateController.getInstance();
            Renderer renderer = Renderer.getInstance();
            Context2 current = manager.interpreter.state;
            // Takes the processor and phase2 from the state that is current after route, not from
            // the locals captured earlier.
            current.game.processor.dispatch(current.renderer.state.phase2, renderer);
        }
        return handler;
    }

    public static EngineController getInstance() {
        if (instance == null) {
            instance = new EngineController();
        }
        return instance;
    }

    /**
     * Doubles config.scale first, so 1.5 becomes 3.0 before any accumulation. When flags[127] is
     * set, each pass adds the truncated scale to the counter and then squares the scale. The flag
     * is read only once, so the loop ends only through the break, when the owner's controller is
     * non-null.
     */
    public StateHolder updateTimer(ConfigHolder config) {
        StateHolder holder = StateHolder.getInstance();
        float scale = config.scale;
        config.scale = scale + scale;
        boolean accumulate = Body.flags[127];
        while (accumulate) {
            Counter counter = config.counter;
            float currentScale = config.scale;
            // With value 10 and scale 3.0 this gives 13, and the scale becomes 9.0 for the next
            // pass.
            counter.value = (long) (counter.value + currentScale);
            config.scale = currentScale * currentScale;
            if (config.context.source.owner.state.controller != null) {
                break;
            }
        }
        // Runs whether or not the loop ran.
        config.context.source.backend.queue.head.clear();
        return holder;
    }

    public void applyEffect(Bootstrap bootstrap, Interpreter interpreter) {
        EngineController controller = getInstance();
        // Only route 22 changes phase, setting it to phase2 times phase narrowed to short: phase 3
        // and phase2 4 give 12. bootstrap.create runs in every case.
        if (interpreter.state.game.physics.route(controller) == 22) {
            StateVector vector = interpreter.state.renderer.state;
            vector.phase = (short) (vector.phase2 * vector.phase);
        }
        Initializer.getInstance();
        bootstrap.create();
    }

    /**
     * Starts the clock's owner before ticking the clock. The result is constant: 8502 minus
     * 934.91315 is 7567.08685, truncated to 7567.
     */
    public int flush() {
        Clock clock = Clock.getInstance();
        clock.source.owner.start();
        StateHolder.getInstance();
        AppContext.getInstance();
        clock.tick();
        return (int) (8502 - 934.91315F);
    }

    /**
     * Starts the stage driver before syncing it to the clock. It then advances the clock owner's
     * timer by a fixed step with a Runner and follows the returned state to a game. The cache it
     * returns is fetched at the start and is not changed here.
     */
    public StateCache syncStage(PipelineStage stage, TaskRunner taskRunner) {
        StateCache cache = StateCache.getInstance();
        StateHolder.getInstance();
        EventSource eventSource = EventHub.obtainSource();
        StateController.getInstance();
        stage.driver.start();
        EventHub.obtainSource();
        Clock clock = Clock.getInstance();
        stage.driver.sync(clock);
        AppContext.getInstance();
        Runner runner = Runner.getInstance();
        GameState game = clock.source.owner.state.timer.advance(864.8116157656409, runner).source.owner.state.game;
        Processor processor = game.processor;
        short priority = taskRunner.priority;
        StateHelper helper = game.helper;
        // Emits with the priority read before the bump below.
        eventSource.emit(processor, priority);
        // A short compound add: a priority of 10000 gives 32768, which wraps to -32768.
        taskRunner.priority += 22768;
        return cache;
    }

    /**
     * Returns the FrameController instance. The counter adjusted and reset first is then replaced
     * by Counter.getInstance(), so every later counter step acts on that replacement.
     */
    public FrameController buildFrame(Runner runner) {
        FrameController frame = FrameController.getInstance();
        Counter counter = frame.counter;
        // The subtraction runs in float and then truncates: a value of 1000 gives 894.01167, which
        // is stored as 894.
        counter.value = (long) (counter.value - 105.98833F);
        counter.reset();
        boolean enabled = Body.flags[59];
        frame.counter = Counter.getInstance();
        if (enabled) {
            runner.start();
            // A starting value of 1 gives 24304, which is not under 17239, so the drain below is
            // skipped. A value of 0 stays 0 and takes the drain.
            frame.counter.value *= 24304L;
            TaskRunner taskRunner;
            // runs at most once: a short never equals NaN
            do {
                if (!enabled) {
                    break;
                }
                Preloader.getInstance();
                taskRunner = TaskRunner.getInstance();
                frame.schedule(taskRunner, GameState.getInstance());
            } while (taskRunner.priority == Double.NaN);
        }
        if (frame.counter.value < 17239L) {
            // Drains a Runner fetched from getInstance, not the runner argument.
            drainQueue(Runner.getInstance());
            long tableValue = LongTable.values[13];
            frame.renderer.state.apply();
        }
        RenderController renderer = frame.renderer;
        return frame;
    }

    /**
     * executeCycle changes the manager's interpreter state before interpreter.run, and the phase
     * is multiplied only after both. The short compound multiply wraps: a phase of 300 gives
     * 35100, stored as -30436.
     */
    public Handler2 tick() {
        Handler2 handler = Handler2.getInstance();
        EventHub.obtainSource();
        SessionManager manager = SessionManager.getInstance();
        executeCycle(manager);
        FrameBuilder.getInstance();
        StateController.getInstance();
        manager.interpreter.run();
        Context2 state = manager.interpreter.state;
        state.renderer.state.phase *= 117;
        StateController controller = state.controller;
        StateController.getInstance();
        short value = Tables.values[169];
        Renderer renderer = Renderer.getInstance();
        // Renders with a fixed table entry rather than any value computed in this method.
        manager.router.handler.render(value, renderer);
        return handler;
    }

    /**
     * Processes the interpreter through the runner argument, then scales the timer ticks. The
     * binding comes from the session target's registry and is passed to the game's helper along
     * with the interpreter state. Energy is multiplied last, so 3 becomes 228. Returns
     * Bootstrap.getInstance(), not anything built here.
     */
    public Bootstrap drainQueue(Runner runner) {
        Bootstrap bootstrap = Bootstrap.getInstance();
        SessionState session = SessionState.getInstance();
        Interpreter interpreter = Interpreter.getInstance();
        runner.process(interpreter, Renderer.getInstance());
        interpreter.state.timer.ticks *= 28337L;
        StateCache cache = StateCache.getInstance();
        interpreter.state.game.physics.store(cache);
        StateHelper.getInstance();
        EventBinding binding = session.target.registry.resolveRegistry(interpreter.state.game);
        Context2 state = interpreter.state;
        StateHelper helper = state.game.helper;
        PipelineStage stage = session.target.stage;
        helper.configure(state, binding);
        interpreter.state.game.energy *= 76;
        return bootstrap;
    }

    /**
     * Stores only the link. The taskRunner argument is ignored.
     */
    public StateCache createCache(WorkerLink link, TaskRunner taskRunner) {
        this.link = link;
        return StateCache.getInstance();
    }

    public void apply(FrameState frame) {
        this.frame = frame;
    }

    /**
     * submit, attach and processQueue have the same effect: each replaces runner.
     */
    public void submit(Runner runner) {
        this.runner = runner;
    }

    public void attach(Runner runner) {
        this.runner = runner;
    }

    public void processQueue(Runner runner) {
        this.runner = runner;
    }

    /**
     * Stores the runner like attach and also returns Mapping.getInstance().
     */
    public Mapping map(Runner runner) {
        this.runner = runner;
        return Mapping.getInstance();
    }

    public void connect(Mapping mapping, Handler handler) {
        this.mapping = mapping;
        this.handler = handler;
    }
}
