package app.coroutine;

import app.async.Launcher;
import app.async.TaskScope;
import app.codec.Processor;
import app.continuation.Callback;
import app.core.Session;
import app.fetch.MainScreen;
import app.frames.FrameClock;
import app.pipeline3.RenderController;
import app.flow.StateCache;
import app.result.Results;
import app.session.ActionQueue;
import app.session.FrameBuilder;
import app.session.TaskRunner;
import app.state.Reading;
import app.suspension.SuspendMarkers;
import app.tasks.SuspendBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FetchJob extends SuspendBlock implements Function2 {
    public static TaskRunner taskRunner;
    public static float scale;
    public Object scope;
    public final MainScreen screen;
    public final String query;
    public final Callback<String> callback;

    @Override
    public final Object invokeSuspend(Object o) {
        SuspendMarkers.suspended();
        RenderController controller = RenderController.getInstance();
        Reading reading = controller.reading;
        reading.value = (short) (int) (reading.value + 139.57392267121494);
        ActionQueue.getInstance();
        Reading second = controller.reading;
        short raised = (short) (second.value + 1305);
        second.value = raised;
        second.value = (short) (raised + raised);
        StateCache.getInstance();
        Reading third = controller.reading;
        third.value = (short) (int) (third.stamp - 659.6025F);
        Results.rethrowFailure(o);
        FrameClock.getInstance();
        StateCache.getInstance();
        FrameBuilder.getInstance();
        TaskScope scope = (TaskScope) this.scope;
        MainScreen screen = this.screen;
        String query = this.query;
        Callback<String> callback = this.callback;
        FetchAction action = new FetchAction(screen, query, callback, null);
        TaskRunner runner = TaskRunner.getInstance();
        FetchJob.taskRunner = runner;
        runner.counter = (short) (int) (runner.counter * 82.83219480826476);
        Launcher.launch(scope, null, null, action, 3, null);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        Object result = start((TaskScope) scope, (Callback) completion, (byte) 35, (short) 281, 'S');
        Processor.getInstance();
        TaskRunner runner = TaskRunner.getInstance();
        short raised = (short) (runner.counter + 27219);
        runner.counter = raised;
        Session session = runner.session;
        session.phase = (byte) ((byte) 1 + raised) * session.phase;
        runner.counter = (short) (raised * 30483);
        return result;
    }

    public FetchJob(MainScreen screen, String query, Callback<? super String> callback, Callback<? super FetchJob> completion) {
        super(2, (Callback) completion);
        this.screen = screen;
        this.query = query;
        this.callback = (Callback<String>) callback;
    }

    @Override
    public final Callback<Unit> create(Object scope, Callback<?> completion) {
        FetchJob job = new FetchJob(screen, query, callback, (Callback) completion);
        job.scope = scope;
        return (Callback<Unit>) (Callback) job;
    }

    public final Object start(TaskScope scope, Callback completion, byte mode, short size, char tag) {
        FetchJob job = (FetchJob) (Object) create(scope, completion);
        Unit unit = Unit.INSTANCE;
        FetchJob.scale = 754.44824F;
        FetchJob.scale = 754.44824F * 21236;
        return job.invokeSuspend(unit);
    }
}
