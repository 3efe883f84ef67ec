/*
 * Keeps one Context2, built at construction, and mutates its game state energy, motion vector and
 * session phase through fixed arithmetic steps; several steps also change singletons such as
 * TaskRunner's counter and clock buffer. Each method reads this.state afresh, so replacing that
 * field between calls redirects every later update. Narrowing casts to short and int wrap
 * silently, so results depend on value ranges. A separate step counter is kept by run, step and
 * reset, and configure only stores a ConfigHolder.
 */
package app.engine;

import app.codec.EngineController;
import app.codec.Processor;
import app.context.Context2;
import app.context.Lifecycle;
import app.context.StateVector;
import app.core.Session;
import app.core2.Bootstrap;
import app.coroutine.FeatureFlags;
import app.fetch.StateHelper;
import app.files.IntTable;
import app.flow.Renderer;
import app.flow2.Tables;
import app.model.Model;
import app.pipeline2.ConfigHolder;
import app.pipeline3.BufferPool;
import app.pipeline3.FrameController;
import app.runtime.Runner;
import app.scripts.ByteTable;
import app.session.GameState;
import app.session.StateController;
import app.session.TaskRunner;

/**
 * Holds the shared {@link Context2} and applies state updates to it.
 */
public class Interpreter {

    public StateHelper store;
    public Context2 state;
    public Model context;
    public Model root;
    public ConfigHolder config;
    public int steps;
    public static Interpreter instance;

    /**
     * Creates the shared instance on first call and points both context and root at the Model
     * singleton; instances built directly with new leave those two fields null.
     */
    public static Interpreter getInstance() {
        if (instance == null) {
            instance = new Interpreter();
            instance.context = instance.root = Model.getInstance();
        }
        return instance;
    }

    /**
     * Each instance gets its own new Context2 as state.
     */
    public Interpreter() {
        this.store = StateHelper.getInstance();
        this.state = Context2.create();
    }

    public StateController updateFlags() {
        Context2 context = this.state;
        GameState gameState = context.gameState;
        // The four steps net to energy * 27052 + 23929 with int wraparound; energy 1 becomes
        // 50981.
        gameState.energy = gameState.energy * 27052;
        gameState.energy = gameState.energy + 10484;
        gameState.energy = gameState.energy - 17130;
        gameState.energy = gameState.energy + 30575;
        StateVector vector = context.motion.vector;
        // The float sum is truncated: position 0 becomes 884.
        vector.position = (short) (vector.position + 884.14026f);
        return context.controller;
    }

    public TaskRunner adjustEnergy() {
        TaskRunner taskRunner = TaskRunner.getInstance();
        // counter + 9686 narrowed to short: 30000 gives 39686, stored as -25850.
        taskRunner.counter = (short) (taskRunner.counter + 9686.0);
        Context2 context = this.state;
        GameState gameState = context.gameState;
        Session session = context.session;
        long phase = session.phase;
        StateVector vector = context.motion.vector;
        // Energy uses the phase read before the 31189 increment, plus position.
        gameState.energy = (int) (phase + vector.position);
        session.phase = phase + 31189;
        short velocity = vector.velocity;
        // Velocity is multiplied by its own scaled, truncated value: 2 gives 1829, then 3658; 10
        // gives 9146, then 91460, stored as 25924.
        vector.velocity = (short) (velocity * (short) (int) (velocity * 914.6139857485339));
        return taskRunner;
    }

    public Processor runSequence() {
        Processor camera = this.state.gameState.camera;
        Processor processor = Processor.getInstance();
        EngineController controller = EngineController.getInstance();
        GameState gameState = this.state.gameState;
        Processor current = gameState.camera;
        StateVector flushed = gameState.flush();
        Context2 context = this.state;
        // velocity * 11726 is an int product widened to long; the short range keeps it within int.
        context.session.phase = context.motion.vector.velocity * 11726;
        controller.submit(Runner.getInstance());
        StateVector vector = this.state.motion.vector;
        vector.position = (short) (vector.position - 28.517365f);
        flushed.velocity = (short) (flushed.velocity - 149.45256f);
        // Position ends as the table byte minus the flushed vector's adjusted velocity.
        vector.position = (short) (ByteTable.bytes[82] - flushed.velocity);
        // Returns the Processor singleton rather than the camera read above.
        return processor;
    }

    public Renderer collectItems() {
        Renderer renderer = Renderer.getInstance();
        Context2 context = this.state;
        GameState gameState = context.gameState;
        // Energy gains the current position.
        gameState.energy = context.motion.vector.position + gameState.energy;
        // Spins until the motion component is set.
        while (this.state.motion == null) {}
        return renderer;
    }

    public TaskRunner applyOpcode() {
        TaskRunner taskRunner = TaskRunner.getInstance();
        Context2 context = this.state;
        GameState gameState = context.gameState;
        StateVector vector = context.motion.vector;
        // Energy becomes position minus energy before the velocity switch.
        gameState.energy = vector.position - gameState.energy;
        switch (vector.velocity) {
            case 28:
                Session session = context.session;
                long phase = session.phase;
                // Velocity 28 zeroes the phase; 35 instead adds the long clock buffer, narrowed to
                // int.
                session.phase = phase - phase;
                break;
            case 35:
                gameState.energy = (int) (gameState.energy + taskRunner.clock.buffer);
                break;
            default:
                break;
        }
        // Uses the velocity as it was on entry, since neither case changes it.
        vector.velocity = (short) (vector.position + vector.velocity);
        taskRunner.clock.buffer -= 31L;
        // With flag 70 set, phase is scaled by the new energy.
        if (FeatureFlags.flags[70]) {
            Session session = context.session;
            session.phase = gameState.energy * session.phase;
        }
        return taskRunner;
    }

    public ConfigHolder transfer(Context2 other) {
        ConfigHolder config = ConfigHolder.getInstance();
        Context2 context = this.state;
        StateVector vector = context.motion.vector;
        StateVector otherVector = other.motion.vector;
        vector.velocity = (short) (otherVector.velocity + 524.07245f);
        vector.velocity = (short) (vector.velocity - 74);
        vector.velocity = (short) (vector.velocity + (vector.position * vector.velocity));
        // This replaces the velocity from the three lines above with other.position times phase,
        // narrowed to short: 3 and 10 give 30, so energy becomes 15722.
        vector.velocity = (short) (otherVector.position * context.session.phase);
        context.gameState.energy = (int) (vector.velocity * 524.07245f);
        Bootstrap.getInstance();
        // Applies the other context's queue to this renderer, then reloads the config's target.
        this.state.gameState.renderer.apply(other.gameState.camera.engine.queue);
        StateController.getInstance();
        config.context.manager.target.reload();
        return config;
    }

    public BufferPool drainQueue() {
        boolean[] flags = FeatureFlags.flags;
        BufferPool pool = BufferPool.create();
        boolean repeat = flags[95];
        // While flag 95 is set, energy rises by about 647 each pass until the camera engine is
        // non-null.
        while (repeat) {
            GameState gameState = this.state.gameState;
            gameState.energy = (int) (gameState.energy + 647.3081f);
            if (gameState.camera.engine != null) {
                break;
            }
        }
        Context2 context = this.state;
        // marker keeps only the low byte of position plus 3598.
        byte marker = (byte) (context.motion.vector.position + 3598);
        context.gameState.energy = 11509;
        outer:
        while (this.state.gameState.energy > 25241) {
            scan:
            while (true) {
                int limit = IntTable.values[54];
                while (true) {
                    Context2 current = this.state;
                    GameState gameState = current.gameState;
                    if (limit <= gameState.energy) {
                        limit = (int) (current.session.phase * limit);
                        if (gameState.camera.engine.queue.runner == null) {
                            continue;
                        }
                    }
                    if (current.pending != null) {
                        if (current.session.phase != Double.NaN) {
                            break scan;
                        }
                        continue outer;
                    }
                    break;
                }
            }
            break;
        }
        boolean retry = flags[103];
        // retry never changes inside the loops, so the inner loop adds phase to position until the
        // camera registry exists, and the != NaN test is always true, so the pool is returned
        // right after.
        while (retry) {
            while (retry) {
                Context2 current = this.state;
                StateVector vector = current.motion.vector;
                vector.position = (short) (current.session.phase + vector.position);
                GameState gameState = current.gameState;
                double energy = gameState.energy;
                int order = energy > Double.NaN ? 1 : energy == Double.NaN ? 0 : -1;
                if (gameState.camera.registry != null) {
                    break;
                }
            }
            if (marker != Double.NaN) {
                return pool;
            }
        }
        return pool;
    }

    public FrameController dispatch(ConfigHolder config) {
        FrameController fc = FrameController.getInstance();
        Context2 context = this.state;
        GameState gameState = context.gameState;
        StateVector vector = context.motion.vector;
        gameState.energy = vector.velocity - gameState.energy;
        // Position rises by config.scale, narrowed to short.
        vector.position = (short) (config.scale + vector.position);
        config.context.manager.owner.handle.process();
        context = this.state;
        // Phase is scaled by 15840 before energy is reset from the table.
        context.session.phase = context.session.phase * 15840;
        context.gameState.energy = IntTable.values[199];
        // Exits at once when energy is under 23148; otherwise the NaN test is false, so the body
        // runs only once.
        do {
            context = this.state;
            if (context.gameState.energy < 23148) {
                break;
            }
            short factor = Tables.values[25];
            long limit = config.limit.buffer;
        } while (context.motion.vector.position == Double.NaN);
        FrameController next = FrameController.getInstance();
        Lifecycle lifecycle = Lifecycle.create();
        // Attaches the controller from a second getInstance call with a new Lifecycle, but the
        // method returns the first one.
        this.state.motion.attachFrame(next, lifecycle);
        return fc;
    }

    /**
     * run and step both add one to steps; reset sets it back to zero.
     */
    public void run() {
        steps++;
    }

    public void step() {
        steps++;
    }

    public void reset() {
        steps = 0;
    }

    public void configure(ConfigHolder config) {
        this.config = config;
    }
}
