package app.coroutine;

import app.async.Job;
import app.async.Jobs;
import app.async.Launcher;
import app.async.Scopes;
import app.async.TaskScope;
import app.async.Worker;
import app.async.Workers;
import app.continuation.Callback;
import app.continuation.SafeCallback;
import app.core.Session;
import app.events.EventBus;
import app.fetch.MainScreen;
import app.session.ActionQueue;
import app.session.GameState;
import app.state.Context;
import app.state.Reading;
import app.suspension.Interceptors;
import app.suspension.SuspendMarkers;
import app.tasks.Probes;

public final class Loader {
    public static SessionManager primary;
    public static EventBus eventBus;
    public static SessionManager secondary;
    public static SessionManager tertiary;
    public static short tally;

    public static SessionManager adjust(SessionManager manager) {
        Context state = manager.current.state;
        GameState game = state.game;
        int energy = game.energy = (int) (game.energy - 512.5731197553258);
        Session session = state.session;
        Reading reading = state.frame.reading;
        short value = reading.value;
        long phase = value * session.phase;
        session.phase = phase;
        reading.value = (short) (value + 21154);
        session.phase = phase * (long) (phase + 492.53968472299516);
        game.energy = energy + 15204;
        return manager;
    }

    public static final Object loadData(String query, Callback continuation, int timeout, boolean flag) {
        Callback intercepted = Interceptors.intercepted(continuation);
        primary = SessionManager.getInstance();
        eventBus = EventBus.getInstance();
        SessionManager first = primary;
        ActionQueue queue = first.store.config.channel.queue;
        adjust(first);
        secondary = first;
        Session session = primary.current.state.session;
        session.phase = first.current.state.frame.reading.value - session.phase;
        SafeCallback safe = new SafeCallback<>(intercepted);
        secondary.current.state.game.energy -= 32713;
        Job job = Jobs.supervisor(null, 1);
        Worker worker = Workers.background();
        Reading reading = secondary.current.state.frame.reading;
        reading.stamp = (short) (int) (primary.current.state.session.phase * reading.stamp);
        TaskScope scope = Scopes.create(job.plus(worker));
        Reading secondReading = secondary.current.state.frame.reading;
        short stamp = secondReading.stamp;
        secondReading.stamp = (short) (stamp - (short) (stamp + 14243));
        MainScreen screen = new MainScreen();
        Launcher.launch(scope, null, null, new FetchJob(screen, query, safe, null), 3, null);
        Object result = safe.getResult();
        SessionManager second = secondary;
        ActionQueue secondQueue = primary.store.config.channel.queue;
        adjust(second);
        Loader.tertiary = second;
        Object suspended = SuspendMarkers.suspended();
        SessionManager third = Loader.tertiary;
        ActionQueue thirdQueue = third.store.config.channel.queue;
        adjust(third);
        if (result == suspended) {
            SessionManager.getInstance();
            short seed = (short) 4181;
            Loader.tally = seed;
            Loader.tally = (short) (seed + (short) (seed * seed));
            Probes.onSuspended(continuation);
        }
        return result;
    }
}
