package app.pipeline2;

import android.content.Context;

import app.coroutine.CoroutineEngine;
import app.core.StringDecoder;
import app.files.EventBus;
import app.flow.Renderer;
import app.lang.ActionRunner;
import app.lang.ValueRef;
import app.pipeline.Constants;
import app.pipeline.SharedInstance;
import app.runtime.Runner;
import app.scripts.PageScreen;
import app.scripts.StateHolder;
import app.tasks.DispatcherProvider;
import app.tasks.Jobs;
import app.tasks.Launcher;
import app.tasks.Scopes;
import app.tasks.TaskDispatcher;
import app.tasks.TaskScope;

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
        ActionRunner.checkParameter(context, Constants.decode(""));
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
        ValueRef screenRef = new ValueRef<>();
        stageByte = (byte) ((stageByte = (byte) 94) + 41);
        PageScreen screen = new PageScreen();
        launchCounter = (launchCounter = 13651) + 25485;
        screenRef.value = screen;
        CoroutineContext job = Jobs.supervisor(null, 1);
        contextRunner = Runner.getInstance();
        byte seed = (byte) 66;
        dispatchByte = seed;
        dispatchByte = (byte) (seed - (byte) (int) (seed + 7.147664101557871));
        TaskDispatcher dispatcher = DispatcherProvider.background();
        dispatchByte = (byte) (int) (dispatchByte - 8.018102219549238);
        CoroutineContext scopeContext = job.plus(dispatcher);
        contextRunner = Runner.getInstance();
        scaleByte = (byte) (int) ((scaleByte = (byte) 79) + 873.80634F);
        sharedInstance = SharedInstance.getInstance();
        launchFactor = 29232;
        dispatchByte = (byte) (29232 * scaleByte);
        TaskScope scope = Scopes.create(scopeContext);
        PageLoadTask task = new PageLoadTask(screenRef, null);
        coroutineEngine = CoroutineEngine.getInstance();
        long base = launchCounter = 11117;
        launchCounter = launchFactor * base;
        // Starts the page load task in the new scope
        Launcher.launch(scope, null, null, task, 3, null);
        launchRunner = Runner.getInstance();
        launchFactor = (int) ((launchCounter = 10789) * scaleByte);
        EventBus bus = EventBus.getInstance((byte) 41);
        launchCounter = (launchCounter = 32162) + 16736;
        sharedInstance = SharedInstance.getInstance();
        listenerRunner = Runner.getInstance();
        prepareRenderer();
        bus.registerListener(StringDecoder.buildString(-4580582624829L), new CoroutineLauncher(this));
    }
}
