/*
 * Engine is a lazily created singleton that runs three operations on shared singletons. refresh
 * posts the frame builder to the current session's event bus and returns the config holder.
 * resolve applies a state cache to a script binding through the interpreter and returns a new
 * snapshot. summarize rescales game energy and records a reading into the game tracker. refresh
 * and resolve also change ratio, so its value depends on how many of each call came before.
 */
package app.coroutine;

import app.pipeline3.StateHolder;
import app.engine.Interpreter;
import app.events.EventBus;
import app.model.Snapshot;
import app.pipeline2.ConfigHolder;
import app.flow.StateCache;
import app.scripts.ScriptContext;
import app.session.FrameBuilder;
import app.session.GameState;
import app.session.Scheduler;
import app.context.Context2;
import app.state.Marker;
import app.state.Reading;
import app.summary.Summary;

public class Engine {
    public static Engine instance;
    public StateHolder state = StateHolder.getInstance();
    public double ratio = 270.02127798922993;
    public double load;

    /**
     * Creates the instance on the first call only; later calls return that same object with
     * whatever field values it has by then.
     */
    public static Engine getInstance() {
        if (instance == null) {
            instance = new Engine();
        }
        return instance;
    }

    public ConfigHolder refresh() {
        ConfigHolder holder = ConfigHolder.getInstance();
        // Adds a fixed step on every refresh, while resolve multiplies ratio by 8, so the order of
        // calls changes the result.
        ratio += 8331.0;
        FrameBuilder builder = FrameBuilder.getInstance();
        SessionManager manager = holder.source.manager;
        EventBus events = manager.current.state.events;
        Marker marker = manager.store.config.marker;
        events.post(builder);
        return holder;
    }

    public Snapshot resolve(StateCache cache, ScriptContext context) {
        Snapshot snapshot = new Snapshot();
        Interpreter interpreter = Interpreter.getInstance();
        cache.store.apply(context.binding.target, interpreter);
        FrameBuilder builder = FrameBuilder.getInstance();
        context.binding.update(interpreter.state.frame.reading, builder);
        ratio *= 8.0;
        return snapshot;
    }

    public Summary summarize() {
        Summary summary = Summary.create();
        GameState game = GameState.getInstance();
        Marker.getInstance();
        Scheduler.getInstance();
        Context2 context = state.current().state;
        GameState contextGame = context.game;
        // Energy is scaled by the session phase and truncated to int: with phase 2 and energy 50
        // it becomes 100, and a product beyond int range wraps when cast.
        contextGame.energy = (int) (context.session.phase * contextGame.energy);
        Reading reading = Reading.getInstance();
        FrameBuilder builder = FrameBuilder.getInstance();
        game.tracker.record(reading, builder);
        Marker.getInstance();
        return summary;
    }
}
