/*
 * Drives steps on game state reached through session references. executeStep applies physics to a
 * fresh SessionRef, then edits the owner's game state according to an energy code. resetState and
 * processFrame react to energy values. createFrame opens a session on the shared Processor and
 * branches on the owner's motion velocity. Most methods reach state through chains like
 * manager.owner.state, so they rely on every link being non-null; Handler2 itself keeps no
 * per-call state and is used as a lazily created singleton.
 */
package app.engine;

import app.codec.EngineController;
import app.codec.Processor;
import app.codec.SessionState;
import app.context.Context2;
import app.context.EventSource;
import app.context.Lifecycle;
import app.context.StateVector;
import app.core.SessionRef;
import app.core.StepRunner;
import app.coroutine.Engine;
import app.coroutine.FeatureFlags;
import app.coroutine.SessionManager;
import app.fetch.StateHelper;
import app.flow.Renderer;
import app.flow.StateCache;
import app.pipeline.CacheEntry;
import app.pipeline.PipelineHelper;
import app.pipeline2.ConfigHolder;
import app.pipeline3.BufferPool;
import app.pipeline3.CharBuffer;
import app.pipeline3.StateSnapshot;
import app.scripts.ByteTable;
import app.scripts.StateHolder;
import app.session.ActionQueue;
import app.session.FrameBuilder;
import app.session.GameState;
import app.session.StateController;
import app.session.TaskRunner;

/**
 * Applies frame and session steps to shared game state.
 */
public class Handler2 extends PipelineHelper {
    /**
     * Shared singleton slot, filled on the first getInstance call.
     */
    public static Handler2 instance;

    public Handler2() {
    }

    public void executeStep(StateCache cache, GameState gameState) {
        SessionRef ref = SessionRef.create();
        // The switch below reads gameState.energy after apply has run, so any change apply makes
        // decides which case runs.
        gameState.physics.apply(gameState.energy, ref);
        TaskRunner taskRunner = TaskRunner.getInstance();
        // The float product is truncated to int and then narrowed to short: counter 10 gives 7845,
        // while 100 gives 78452, stored as 12916.
        taskRunner.counter = (short) (taskRunner.counter * 784.5205f);
        if (FeatureFlags.flags[3]) {
            // The clock buffer grows only while feature flag 3 is set.
            taskRunner.clock.buffer += 11321L;
        }

        int step = gameState.energy;
        switch (step) {
            case 9: {
                byte offset = ByteTable.bytes[125];
                // Each case edits the game state reached through the ref's manager owner, which
                // need not be the gameState argument.
                GameState target = ref.manager.owner.state.gameState;
                int energy = target.energy;
                // energy - (energy - offset) reduces to offset even when the subtraction wraps,
                // e.g. energy 100 and offset 7 give 100 - 93 = 7, so energy becomes the table byte
                // widened to int.
                target.energy = energy - (energy - offset);
                break;
            }
            case 29: {
                Context2 fresh = Context2.create();
                Context2 context = ref.manager.owner.state;
                EventSource input = context.gameState.input;
                CacheEntry entry = cache.entry;
                // Merges the fresh context into the owner context's input source.
                input.merge(context, fresh);
                break;
            }
            case 41: {
                GameState target = ref.manager.owner.state.gameState;
                // Int multiplication wraps on overflow: energy 100000 gives 2680500000, which is
                // stored as -1614467296.
                target.energy = target.energy * 26805;
                break;
            }
            case 66: {
                GameState target = ref.manager.owner.state.gameState;
                target.energy = target.energy - 17680;
                break;
            }
        }

        Lifecycle lifecycle = Lifecycle.create();
        SessionManager manager = ref.manager;
        // Runs after the switch for every energy value, attaching the target processor's engine to
        // the owner's motion with a new Lifecycle.
        manager.owner.state.motion.attachEngine(manager.target.processor.engine, lifecycle);
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static Handler2 getInstance() {
        if (null == instance) {
            instance = new Handler2();
        }

        return instance;
    }

    /**
     * Collects the helper first, then moves the interpreter's position by 5916 and lowers the task
     * clock buffer by 10685, and returns the collected helper.
     */
    public PipelineHelper mapStep(TaskRunner taskRunner, Interpreter interpreter) {
        PipelineHelper helper = interpreter.state.controller.collect();
        interpreter.state.motion.vector.position += 5916;
        taskRunner.clock.buffer -= 10685L;
        return helper;
    }

    public StateSnapshot resetState(GameState gameState) {
        StateSnapshot snapshot = StateSnapshot.create();
        // The subtraction is done in long and narrowed back, so energy 100 becomes 8794.
        gameState.energy = (int) (8894L - gameState.energy);
        StateSnapshot.create();
        Renderer.getInstance();
        ConfigHolder config = ConfigHolder.getInstance();
        StepRunner runner = gameState.camera.engine.queue.runner;
        // prepareState runs before queue.tick and computeLimit, so the owner state is prepared
        // with this config before the queue ticks and the limit is computed.
        prepareState(config);
        ActionQueue queue = gameState.camera.engine.queue;
        StateController controller = config.context.manager.owner.state.controller;
        queue.tick();
        char marker = CharBuffer.buffer[188];
        Renderer renderer = Renderer.getInstance();
        config.context.manager.owner.state.controller.computeLimit(renderer);
        // The snapshot returned is the one created before energy was changed.
        return snapshot;
    }

    public void prepareState(ConfigHolder config) {
        config.context.manager.owner.state.prepare(config);
    }

    /**
     * Works on the GameState singleton rather than an argument; only energy 13 and 109 trigger
     * work, and any other value returns the state untouched.
     */
    public GameState processFrame(StateCache cache, boolean active) {
        GameState state = GameState.getInstance();
        int energy = state.energy;
        if (energy == 13) {
            StateCache.getInstance();
            FrameBuilder.getInstance();
            Processor camera = state.camera;
            EventSource registry = camera.registry;
            ActionQueue queue = camera.engine.queue;
            registry.flush();
            StateSnapshot.create();
            StateHolder.getInstance();
            StateController.getInstance();
            state.camera.engine.queue.tick();

            // The loop returns at once when active is false; otherwise the while test reduces to
            // cache.clock == null, since active is true there, and each continue jumps straight to
            // that test.
            do {
                if (!active) {
                    return state;
                }

                int step = state.energy;
                // Energy 3 becomes 6 (step doubled) and 4 becomes 11990; 84 adds 15705 to the
                // singleton's energy until its camera engine exists; any other value, including
                // the entry value 13, leaves energy as it is.
                if (step != 3) {
                    if (step != 4) {
                        if (step != 84) {
                            continue;
                        }
                        state = GameState.getInstance();
                        do {
                            state.energy += 15705;
                        } while (state.camera.engine == null);
                        continue;
                    }
                    step += 11986;
                } else {
                    step += step;
                }
                state.energy = step;
            } while ((active ? cache.clock : state.camera.engine.queue) == null);

            return state;
        }
        if (energy == 109) {
            SessionRef ref = SessionRef.create();
            state.physics.apply(state.energy, ref);
            GameState target = ref.manager.owner.state.gameState;
            SessionState.getInstance();
            long phase;
            // Any comparison with NaN is false, so this do-while body runs exactly once: one
            // BufferPool, one vector step and one phase read.
            do {
                BufferPool.create();
                ref.manager.owner.state.motion.vector.step();
                phase = ref.manager.owner.state.session.phase;
            } while (phase == Double.NaN && phase == phase);
        }
        return state;
    }

    public Processor loadVersion() {
        return Processor.getInstance();
    }

    /**
     * Opens a new session on the shared processor's engine and refreshes the target processor with
     * the Engine singleton, then branches on the owner's velocity, read once before any change.
     */
    public Processor createFrame() {
        Processor processor = this.loadVersion();
        SessionManager manager = processor.engine.newSession();
        Engine engine = Engine.getInstance();
        manager.target.processor.refresh(engine);
        Context2 context = manager.owner.state;
        StateVector vector = context.motion.vector;
        short velocity = vector.velocity;
        if (velocity != 9) {
            if (velocity != 31) {
                if (velocity != 72) {
                    if (velocity == 90) {
                        byte sample = ByteTable.bytes[170];
                    }
                } else if (velocity == 17) {
                    vector.position -= 9680;
                } else if (velocity == 81) {
                    manager.target.processor.engine.queue.advance();
                } else if (velocity == 95) {
                    do {
                        resetState(manager.owner.state.gameState);
                    } while (manager.owner.state.pending == null);
                } else if (velocity == 114) {
                    GameState gameState = context.gameState;
                    gameState.energy = (int) (gameState.energy + 232.63866f);
                }
            } else {
                // For velocity 31 the session phase is narrowed to int, and codes 45 and 51 select
                // further work.
                long phase = context.session.phase;
                int code = (int) phase;
                if (code == 45) {
                    EngineController controller = EngineController.getInstance();
                    // Poll result 5 lowers the owner's velocity, 37 builds a frame from the target
                    // registry and attaches it with the owner's vector, and 100 prepares the owner
                    // with the config and binds its renderer.
                    short result = manager.owner.state.pending.poll(controller);
                    if (result != 5) {
                        if (result != 37) {
                            if (result == 100) {
                                StateCache.getInstance();
                                ConfigHolder config = ConfigHolder.getInstance();
                                manager.owner.state.prepare(config);
                                Context2 owner = manager.owner.state;
                                owner.gameState.renderer.bind(owner, manager.target);
                            }
                        } else {
                            StateHelper.getInstance();
                            Processor targetProcessor = manager.target.processor;
                            FrameBuilder builder = targetProcessor.registry.build(targetProcessor, manager.owner.state.motion.vector.velocity);
                            manager.target.processor.attach(manager.owner.state.motion.vector, builder);
                        }
                    } else {
                        StateVector ownerVector = manager.owner.state.motion.vector;
                        // Truncated toward zero: velocity 1000 becomes 337.
                        ownerVector.velocity = (short) (ownerVector.velocity - 662.3847167586761);
                    }
                } else if (code == 51) {
                    GameState gameState = context.gameState;
                    int current = gameState.energy;
                    if (current == 16) {
                        gameState.reset();
                    } else if (current == 57) {
                        // Energy 57 is replaced by phase minus position, narrowed to int.
                        gameState.energy = (int) (phase - vector.position);
                    }
                }
            }
        } else {
            // Velocity 9 only lowers the shared engine's ratio.
            engine.ratio -= 3952.0;
        }

        Context2 current;
        // Repeats until the owner state has a pending value, each pass scaling velocity by about
        // 199.79 with short wraparound: 2 becomes 399, while 200 gives 39958, stored as -25578.
        do {
            current = manager.owner.state;
            StateVector currentVector = current.motion.vector;
            currentVector.velocity = (short) (currentVector.velocity * 199.7929797477943);
        } while (current.pending == null);

        return processor;
    }
}
