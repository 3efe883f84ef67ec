/*
 * Starts a session as a Kotlin suspend-style call. It wraps the caller's continuation in a
 * SafeContinuation, posts an AlertTask built from the Android context, the session id and that
 * continuation to a Handler on the main looper, and returns the task's result or the suspension
 * marker. Around that call it stores shared singletons in static fields and rewrites counters,
 * vector indexes and frame scale through applyProfile and refreshFrame. Every call shares and
 * overwrites the same static fields.
 */
package app.session;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.anim.Animator;
import app.codec.EngineController;
import app.codec.SessionState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import app.core.Session;
import app.events.Context2;
import app.events.StateVector;
import app.fetch.StateHelper;
import app.flow.Renderer;
import app.flow.StateCache;
import app.frame.FrameState;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import app.scripts.StateHolder;
import app.worker.TaskState;
import app.worker.WorkerPool;

public final class SessionLauncher {
    public static Renderer renderer;
    public static TaskState taskState;
    public static WorkerPool workerPool;
    public static StateCache stateCache;
    public static EngineController engineController;
    public static SessionState sessionState;
    public static Context2 world;
    public static Animator animator;
    public static FrameState frameState;
    public static long lastUpdate;
    public static float scale;
    public static float offset;

    public static final Object startSession(Context context, String sessionId, Continuation $cont, long delayMs, int retries) {
        // Intercepting gives the dispatcher-wrapped continuation, so a resume from the posted task
        // goes through the caller's dispatcher.
        Continuation intercepted = IntrinsicsKt.intercepted($cont);
        SessionLauncher.renderer = Renderer.getInstance();
        taskState = TaskState.getInstance();
        workerPool = WorkerPool.getInstance();
        applyProfile(taskState);
        // SafeContinuation accepts one resume; a second resume throws IllegalStateException.
        SafeContinuation result = new SafeContinuation<>(intercepted);
        stateCache = StateCache.getInstance();
        engineController = EngineController.getInstance();
        SessionState state = sessionState = SessionState.getInstance();
        Context2 current = Context2.current();
        byte step = 53;
        StateVector vector = current.vectors.vector;
        short index = (short) (vector.index + step);
        vector.index = index;
        // Narrowing to byte keeps only the low 8 bits of the level minus 53.
        byte level = (byte) (state.level - step);
        long counter = current.session.counter;
        vector.index = (short) (index - (short) ((int) ((long) 2205 - vector.limit) * 10649 + index));
        // This overwrites both earlier index assignments. For a level of 0, (byte)(-27336) is 56,
        // so the index becomes the low 16 bits of 56 times the session counter.
        vector.index = (short) (int) ((byte) (level - 27336) * counter);
        world = current;
        Looper mainLooper = Looper.getMainLooper();
        animator = Animator.getInstance();
        StateHolder input = world.game.input;
        refreshFrame();
        Session session = taskState.session;
        StateController.getInstance();
        long count = session.counter;
        // The float subtraction is truncated back to long. With a starting counter of 0, the
        // product is 0 and the counter ends at 28430 after the steps below; long products wrap on
        // overflow.
        long product = count * (long) (count - 349.78723F);
        session.counter = product;
        session.counter = 23776 * product * product;
        StateHelper.getInstance();
        session.counter += (long) 28430;
        // The task runs on the main thread and completes the continuation
        Handler handler = new Handler(mainLooper);
        frameState = FrameState.getInstance();
        // Always leaves lastUpdate at 25672, whatever it held before.
        lastUpdate = (lastUpdate = 32246) - 6574;
        // When this method runs on the main thread, the posted task cannot run before it returns,
        // so getOrThrow yields the suspension marker. On another thread, the task may already have
        // resumed.
        handler.post(new AlertTask(context, sessionId, result));
        taskState.vectors.vector.index -= (short) (int) (sessionState.level - frameState.session.counter);
        // Returns the resumed value, throws the resumed exception, or returns COROUTINE_SUSPENDED
        // if the task has not resumed yet.
        Object outcome = result.getOrThrow();
        applyProfile(taskState);
        StateHolder nextInput = world.game.input;
        refreshFrame();
        // Only on suspension: the debug probes are notified, and scale ends as the product of the
        // two constants rather than the first one.
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended($cont);
            workerPool = WorkerPool.getInstance();
            scale = 984.27057F;
            SessionLauncher.offset = 692.7137F;
            scale = 692.7137F * 984.27057F;
        }
        return outcome;
    }

    /**
     * Multiplies the session counter by 28030, wrapping on long overflow; for example, 2 becomes
     * 56060. startSession calls it before posting and again after getOrThrow.
     */
    public static void applyProfile(TaskState state) {
        StateVector vector = state.vectors.vector;
        short limit = vector.limit;
        short index = vector.index;
        state.session.counter *= (long) 28030;
    }

    /**
     * Scale gains the session counter minus 20527 (−23592 + 3065), converted to float, so large
     * counters lose precision. The counter drops by 31376. For example, scale 0 with counter 100
     * becomes scale −20427 and counter −31276.
     */
    public static FrameState refreshFrame() {
        FrameState frame = FrameState.getInstance();
        float current = frame.scale;
        Session session = frame.session;
        long counter = session.counter;
        frame.scale = (frame.scale = (frame.scale = current + counter) - 23592) + 3065;
        session.counter = counter - 31376;
        return frame;
    }
}
