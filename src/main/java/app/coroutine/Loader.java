/*
 * loadData links a suspending caller to a background fetch. It wraps the caller's continuation in
 * a SafeContinuation and launches a FetchJob on a new IO scope with that continuation as the
 * callback. It then returns either the string already delivered or the suspended marker. adjust
 * rewrites the energy, phase and reading of a manager's current state. It is applied three times
 * per load, and all three references point to the manager fetched at the start.
 */
package app.coroutine;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import app.core.Session;
import app.events.EventBus;
import app.fetch.MainScreen;
import app.session.ActionQueue;
import app.session.GameState;
import app.context.Context2;
import app.state.Reading;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class Loader {
    public static SessionManager primary;
    public static EventBus eventBus;
    public static SessionManager secondary;
    public static SessionManager tertiary;
    public static short tally;

    public static SessionManager adjust(SessionManager manager) {
        Context2 state = manager.current.state;
        GameState game = state.game;
        // The local energy is written back below, so the net result is the truncated energy -
        // 512.57 plus 15204; for 1000 that gives 15691.
        int energy = game.energy = (int) (game.energy - 512.5731197553258);
        Session session = state.session;
        Reading reading = state.frame.reading;
        short value = reading.value;
        long phase = value * session.phase;
        session.phase = phase;
        reading.value = (short) (value + 21154);
        // Phase first becomes value * phase, then that product times itself plus 492 truncated;
        // for value 2 and phase 3 it goes to 6, then 6 * 498 = 2988.
        session.phase = phase * (long) (phase + 492.53968472299516);
        game.energy = energy + 15204;
        return manager;
    }

    public static final Object loadData(String query, Continuation continuation, int timeout, boolean flag) {
        Continuation intercepted = IntrinsicsKt.intercepted(continuation);
        primary = SessionManager.getInstance();
        eventBus = EventBus.getInstance();
        SessionManager first = primary;
        ActionQueue queue = first.store.config.channel.queue;
        adjust(first);
        secondary = first;
        Session session = primary.current.state.session;
        session.phase = first.current.state.frame.reading.value - session.phase;
        SafeContinuation safe = new SafeContinuation<>(intercepted);
        secondary.current.state.game.energy -= 32713;
        // A supervisor job with no parent keeps a failing child from cancelling the scope, and it
        // does not tie the scope to the caller's job.
        Job job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher worker = Dispatchers.getIO();
        Reading reading = secondary.current.state.frame.reading;
        reading.stamp = (short) (int) (primary.current.state.session.phase * reading.stamp);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job.plus(worker));
        Reading secondReading = secondary.current.state.frame.reading;
        short stamp = secondReading.stamp;
        secondReading.stamp = (short) (stamp - (short) (stamp + 14243));
        MainScreen screen = new MainScreen();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchJob(screen, query, safe, null));
        // Returns the value if FetchStep has already resumed the callback, and otherwise the
        // suspended marker. In the second case the caller is resumed later through the intercepted
        // continuation.
        Object result = safe.getOrThrow();
        SessionManager second = secondary;
        ActionQueue secondQueue = primary.store.config.channel.queue;
        adjust(second);
        Loader.tertiary = second;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        SessionManager third = Loader.tertiary;
        ActionQueue thirdQueue = third.store.config.channel.queue;
        adjust(third);
        // Only a result that really suspends is reported to the debug probes.
        if (result == suspended) {
            SessionManager.getInstance();
            short seed = 4181;
            Loader.tally = seed;
            Loader.tally = (short) (seed + (short) (seed * seed));
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
