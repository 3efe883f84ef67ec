/*
 * Holds a lazily created shared Processor whose constructor gathers controller, event, worker and
 * pipeline singletons, with aliases such as registry, controller and layout all naming one
 * FrameController. Its methods fetch further singletons and shared interpreter state, adjust gauge
 * levels, offsets and counters in place, and branch on table values, flags or codes to attach,
 * detach, register or bind components. dispatch routes a code through nested cases and finishes
 * its FrameTask before each return. buildContext advances the session context until the registry
 * has a pipeline, then publishes the context. PercentDecoder reaches the pipeline stage through
 * getInstance.
 */
package app.codec;

import app.core.Counter;
import app.core.Job;
import app.coroutine.Engine;
import app.coroutine.FeatureFlags;
import app.coroutine.SessionManager;
import app.engine.Interpreter;
import app.engine.LookupTable;
import app.files.DispatchRecord;
import app.files.IntTable;
import app.flow.Renderer;
import app.flow.StateCache;
import app.flow2.Tables;
import app.context.Context2;
import app.model.EventSource;
import app.model.Gauge;
import app.pipeline.PipelineHelper;
import app.pipeline.SharedInstance;
import app.pipeline3.AppContext;
import app.pipeline3.BufferPool;
import app.pipeline3.FrameController;
import app.pipeline3.FrameTask;
import app.scene.Scene;
import app.scripts.ByteTable;
import app.session.ActionQueue;
import app.session.FrameBuilder;
import app.session.GameState;
import app.session.StateController;
import app.session.TaskRunner;
import app.util.Hooks;
import app.base.BaseModule;
import app.context.StateVector;
import app.events.EventNode;
import app.worker.WorkerLink;
import pipeline.PipelineStage;

import java.util.Objects;

public class Processor {
    /**
     * Set by the first getInstance call; later calls return this same object.
     */
    public static Processor instance;
    public FrameController registry;
    public FrameController controller;
    public FrameController layout;
    public app.state.EventSource source;
    public EventSource engine;
    public WorkerLink link;
    public WorkerLink channel;
    public EventNode node;
    public PipelineStage stage;
    public BaseModule module;
    public Engine refreshed;
    public StateVector vector;
    public FrameBuilder builder;

    public Processor() {
        // registry, controller and layout share one FrameController, and link and channel share
        // one WorkerLink, which reset refreshes for both together.
        registry = FrameController.getInstance();
        controller = registry;
        layout = registry;
        source = app.state.EventSource.create();
        engine = EventSource.getInstance();
        link = WorkerLink.getInstance();
        channel = link;
        node = EventNode.create();
        stage = PipelineStage.getInstance();
    }

    public void attach(BaseModule module) {
        this.module = module;
    }

    public void attach(StateVector vector, FrameBuilder builder) {
        this.vector = vector;
        this.builder = builder;
    }

    public void refresh(Engine engine) {
        this.refreshed = engine;
    }

    /**
     * Re-fetches the WorkerLink singleton so that link and channel stay the same object.
     */
    public void reset() {
        link = WorkerLink.getInstance();
        channel = link;
    }

    /**
     * Returns the SharedInstance singleton fetched before the loop, whatever path the loop takes.
     */
    public SharedInstance runLoop(Engine engine) {
        SharedInstance shared = SharedInstance.getInstance();
        // The loop runs only while engine.ratio is at most 666.381011279404; a NaN ratio fails
        // this test, so the body then never runs.
        while (engine.ratio <= 666.381011279404) {
            int mode = (int) 16085L;
            // Mode 4 detaches a renderer from the registry's pipeline stage, mode 6 attaches one,
            // and mode 85 requires a non-null shared instance before running the hooks.
            if (mode != 4) {
                if (mode != 6) {
                    if (mode == 85) {
                        Objects.requireNonNull(shared);
                        Hooks.run();
                    }
                } else {
                    Renderer renderer = Renderer.getInstance();
                    Scene.getInstance();
                    registry.pipeline.stage.attach(renderer);
                }
            } else {
                PipelineHelper.getInstance();
                Renderer renderer = Renderer.getInstance();
                EventSource.getInstance();
                registry.pipeline.stage.detach(renderer);
            }
            // Every double, NaN included, compares unequal to NaN with !=, so this break is taken
            // on the first pass.
            if (engine.ratio != Double.NaN) {
                break;
            }
        }
        return shared;
    }

    /**
     * Adjusts gauges on the session manager's state and on the given events' interpreter state,
     * along with the renderer frame, then returns the scene of the events' game as read after the
     * interpreter reset.
     */
    public Scene transform(Renderer bufferIndex, SessionManager events) {
        byte[] fPtr = ByteTable.bytes;
        // Throws NullPointerException unless the events' game has an owner; the check runs before
        // any state is changed.
        Objects.requireNonNull(events.interpreter.state.game.owner);
        // Makes sure the shared Processor exists.
        getInstance();
        double lookupValue = LookupTable.values[140];
        if (FeatureFlags.flags[129]) {
            byte flagged = fPtr[225];
        }
        SessionManager manager = SessionManager.getInstance();
        Context2 managerState = manager.interpreter.state;
        Gauge managerGauge = managerState.display.gauge;
        // The manager gauge level becomes counter value times level, truncated to a short; e.g.
        // counter 3 and level 4 give 12.
        managerGauge.level = (short) (int) (managerState.counter.value * managerGauge.level);
        Processor owner = managerState.game.processor;
        ActionQueue actions = manager.context.scope.child.actions;
        Context2 eventState = events.interpreter.state;
        Gauge eventGauge = eventState.display.gauge;
        short offset = eventGauge.offset;
        // The frame becomes the event gauge offset minus the old frame, and that offset then grows
        // by the counter value.
        bufferIndex.frame = offset - bufferIndex.frame;
        eventGauge.offset = (short) (int) (eventState.counter.value + offset);
        FrameBuilder.getInstance();
        Interpreter query = events.interpreter;
        StateController controller = query.state.controller;
        query.reset();
        // The state is read again after reset, so the scaling below applies to whatever state the
        // interpreter holds at that point.
        Context2 currentState = events.interpreter.state;
        Gauge currentGauge = currentState.display.gauge;
        // For example, an offset of 10 becomes (int)317.25288 = 317, and scaled keeps this value
        // for case 33.
        short scaled = currentGauge.offset = (short) (int) (currentGauge.offset * 31.725288F);
        // Table entry 30 picks one extra step: 23 adds byte 188 of ByteTable to the level, 33
        // multiplies the scaled offset by 24789 with short wrap-around, and 55 multiplies the
        // frame by 58.
        int mode = IntTable.values[30];
        if (mode != 23) {
            if (mode != 33) {
                if (mode == 55) {
                    bufferIndex.frame *= 58.0F;
                }
            } else {
                currentGauge.offset = (short) (scaled * 24789);
            }
        } else {
            byte delta = fPtr[188];
            currentGauge.level += delta;
        }
        return currentState.game.scene;
    }

    /**
     * Updates shared energy and counter, submits a FrameTask, then branches on code - 98; each
     * return path calls task.finish() first.
     */
    public DispatchRecord dispatch(short code, Renderer bufferIndex) {
        DispatchRecord record = DispatchRecord.create();
        Objects.requireNonNull(record);
        Context2 state = Interpreter.getInstance().state;
        GameState game = state.game;
        // Energy becomes gauge level minus the old energy, and the counter then becomes that
        // energy minus its old value.
        int energy = game.energy = state.display.gauge.level - game.energy;
        Counter counter = state.counter;
        counter.value = energy - counter.value;
        FrameController frames = FrameController.getInstance();
        Gauge gauge = Gauge.getInstance();
        this.registry.pipeline.apply(gauge);
        FrameTask task = FrameTask.getInstance();
        BufferPool.getInstance();
        frames.submit(task);
        // For example, code 108 gives 10 and resets the registry, 126 gives 28 and branches on the
        // gauge level, 171 gives 73, and 212 gives 114 and links the gauge; any other code only
        // finishes the task.
        short adjusted = (short) (code - 98);
        if (adjusted != 10) {
            if (adjusted != 28) {
                if (adjusted != 73) {
                    if (adjusted == 114) {
                        gauge.link(PipelineHelper.getInstance(), Interpreter.getInstance());
                    }
                } else if (task.gauge.offset != 31890) {
                    gauge.level -= 123;
                }
            } else {
                short level = gauge.level;
                // Case 28: level 18 checks the task level, 38 registers an interpreter with the
                // event source, and 54 clears the renderer.
                if (level != 18) {
                    if (level != 38) {
                        if (level == 54) {
                            bufferIndex.clear();
                        }
                    } else {
                        Interpreter interpreter = Interpreter.getInstance();
                        engine.register(interpreter);
                    }
                } else {
                    // Task level 39 waits in the loop below and returns from inside it, so the
                    // checks for 94 and 124 that follow are never reached in that case.
                    short taskLevel = task.gauge.level;
                    if (taskLevel == 39) {
                        Job job = Job.getInstance();
                        Job otherJob = Job.getInstance();
                        AppContext context = gauge.getContext();
                        Scene scene = job.context.interpreter.state.game.scene;
                        Interpreter interpreter = otherJob.context.interpreter;
                        Objects.requireNonNull(scene);
                        // Spins until the interpreter's game has a scene
                        while (true) {
                            interpreter.state.display.gauge.offset = Tables.values[11];
                            while (true) {
                                Context2 current = interpreter.state;
                                Gauge currentGauge = current.display.gauge;
                                short offset = currentGauge.offset;
                                if (offset > offset) {
                                    Gauge contextGauge = context.display.gauge;
                                    contextGauge.level = (short) (int) (contextGauge.level * 621.39575F);
                                    if (otherJob.context.interpreter.state == null) {
                                        continue;
                                    }
                                }
                                if (current.game.scene != null) {
                                    GameState otherGame = otherJob.context.interpreter.state.game;
                                    int otherEnergy = otherGame.energy;
                                    if (otherEnergy != 9) {
                                        if (otherEnergy == 40) {
                                            short currentLevel = currentGauge.level;
                                            currentGauge.offset = (short) (currentLevel * currentLevel);
                                        }
                                    } else {
                                        otherGame.energy = (int) (otherEnergy * 120.11314F);
                                    }
                                    // Binds the first job with the current interpreter state on
                                    // the frames' pipeline, then finishes the task before this
                                    // early return.
                                    frames.pipeline.bind(job, current);
                                    task.finish();
                                    return record;
                                }
                                break;
                            }
                        }
                    }
                    if (taskLevel != 94) {
                        if (taskLevel == 124) {
                            // Task level 124 stores the renderer's sample times the gauge level as
                            // the task offset, wrapped to a short.
                            byte sample = bufferIndex.sample(Context2.getInstance());
                            task.gauge.offset = (short) (sample * gauge.level);
                        }
                    } else {
                        boolean spin = FeatureFlags.flags[38];
                        while (spin && gauge.offset == Double.NaN) {}
                    }
                }
            }
        } else {
            this.registry.reset();
        }
        task.finish();
        return record;
    }

    public static Processor getInstance() {
        // Constructing a Processor fetches all of its singletons, so this happens on the first
        // call only.
        if (instance == null) {
            instance = new Processor();
        }
        return instance;
    }

    /**
     * Runs the session loop while flag 49 is set, then publishes the AppContext singleton through
     * the event source and scales its counter by the gauge offset.
     */
    public AppContext buildContext(Gauge gauge, FrameBuilder builder) {
        AppContext context = AppContext.getInstance();
        SessionManager manager = this.registry.getSessionManager();
        boolean active = FeatureFlags.flags[49];
        // Each pass advances the manager's context and stops once the registry has a pipeline;
        // level 3 also clears active, so the loop ends after that pass.
        while (active) {
            TaskRunner runner = manager.context.scope.runnerFor(manager.interpreter);
            StateCache cache = manager.context.scope.child.getCache();
            short level = gauge.level;
            if (level != 3) {
                if (level != 22) {
                    // Level 64 adds the level to the runner's own level; level 22 hands this
                    // processor, an EngineController and the builder to the cache's handler.
                    if (level == 64) {
                        runner.level = (short) (level + runner.level);
                    }
                } else {
                    EngineController controller = EngineController.getInstance();
                    cache.handler.handle(this, controller, builder);
                }
            } else {
                active ^= true;
            }
            manager.context.advance();
            if (this.registry.pipeline != null) {
                break;
            }
        }
        PipelineHelper.getInstance();
        engine.publish(context);
        Counter counter = context.counter;
        // For example, an offset of 3 and a counter of 5 give 15.
        counter.value = gauge.offset * counter.value;
        return context;
    }

    /**
     * Lowers the interpreter's gauge offset by 156.97826 with truncation, so 200 becomes
     * (int)43.02174 = 43, and returns the TaskRunner singleton.
     */
    public TaskRunner prepareRunner(Interpreter interpreter) {
        TaskRunner runner = TaskRunner.getInstance();
        Gauge gauge = interpreter.state.display.gauge;
        gauge.offset = (short) (int) (gauge.offset - 156.97826F);
        return runner;
    }
}
