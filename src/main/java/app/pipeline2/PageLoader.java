/*
 * Starts loading a page screen on a background coroutine and then registers an event listener.
 * load wraps a new PageScreen in an ObjectRef and builds a scope from a SupervisorJob on
 * Dispatchers.IO. It launches PageLoadTask with that reference, then registers a CoroutineLauncher
 * bound to this loader on the EventBus under a key from StringDecoder. getContext exposes the
 * Android Context stored by the constructor to static callers.
 */
package app.pipeline2;

import android.content.Context;

import app.coroutine.CoroutineEngine;
import app.core.StringDecoder;
import app.files.EventBus;
import app.flow.Renderer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.pipeline.Constants;
import app.pipeline.SharedInstance;
import app.runtime.Runner;
import app.scripts.PageScreen;
import app.scripts.StateHolder;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

public final class PageLoader {
    public static CoroutineEngine coroutineEngine;
    public static Runner launchRunner;
    public static long launchCounter;
    public static SharedInstance sharedInstance;
    public static Runner contextRunner;
    public static byte stageByte;
    public static byte dispatchByte;
    public static byte scaleByte;
    public static int launchFactor;
    public static Runner listenerRunner;
    private final Context context;

    public PageLoader(Context context) {
        // Checks the Context for null before storing it, so a constructed loader always holds a
        // non-null Context for getContext.
        Intrinsics.checkNotNullParameter(context, Constants.decode(""));
        this.context = context;
    }

    public static final Context getContext(PageLoader loader) {
        return loader.context;
    }

    public static Renderer prepareRenderer() {
        Renderer renderer = Renderer.getInstance();
        StateHolder.getInstance();
        return renderer;
    }

    public final void load(long token) {
        // ObjectRef is Kotlin's mutable holder for captured variables, so PageLoadTask and this
        // method share one reference to the screen.
        ObjectRef screenRef = new ObjectRef<>();
        stageByte = (byte) ((stageByte = 94) + 41);
        PageScreen screen = new PageScreen();
        launchCounter = (launchCounter = 13651) + 25485;
        screenRef.element = screen;
        // A SupervisorJob keeps one failed child from cancelling the others in the scope. Each
        // call to load creates its own job and scope, and neither is stored once the method
        // returns.
        CoroutineContext job = SupervisorKt.SupervisorJob(null);
        contextRunner = Runner.getInstance();
        byte seed = 66;
        dispatchByte = seed;
        dispatchByte = (byte) (seed - (byte) (int) (seed + 7.147664101557871));
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        dispatchByte = (byte) (int) (dispatchByte - 8.018102219549238);
        CoroutineContext scopeContext = job.plus(dispatcher);
        contextRunner = Runner.getInstance();
        // 79 + 873.8 truncates to 952, which wraps as a byte to -72. dispatchByte then takes the
        // low byte of 29232 * -72, which is -128.
        scaleByte = (byte) (int) ((scaleByte = 79) + 873.80634F);
        sharedInstance = SharedInstance.getInstance();
        launchFactor = 29232;
        dispatchByte = (byte) (29232 * scaleByte);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(scopeContext);
        // The screen was placed in the reference before the task is created, so the task can read
        // it from its first step.
        PageLoadTask task = new PageLoadTask(screenRef, null);
        coroutineEngine = CoroutineEngine.getInstance();
        long base = launchCounter = 11117;
        launchCounter = launchFactor * base;
        // Starts the page load task in the new scope
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        launchRunner = Runner.getInstance();
        launchFactor = (int) ((launchCounter = 10789) * scaleByte);
        EventBus bus = EventBus.getInstance((byte) 41);
        launchCounter = (launchCounter = 32162) + 16736;
        sharedInstance = SharedInstance.getInstance();
        listenerRunner = Runner.getInstance();
        prepareRenderer();
        // The listener is registered only after the launch, so the first load starts without
        // waiting for any event.
        bus.registerListener(StringDecoder.buildString(-4580582624829L), new CoroutineLauncher(this));
    }
}
