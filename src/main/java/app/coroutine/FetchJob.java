/*
 * A suspendable block that launches a FetchAction for the same screen, query and callback in the
 * scope it was created with. It then completes at once without waiting for that action. create
 * stores the scope, and invokeSuspend reads it back, so a job must go through create before it
 * runs. start and invoke create a copy and run its body directly; invoke also rescales the task
 * runner's counter and session phase afterwards.
 */
package app.coroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import app.codec.Processor;
import kotlin.coroutines.Continuation;
import app.core.Session;
import app.fetch.MainScreen;
import app.frames.FrameClock;
import app.pipeline3.RenderController;
import app.flow.StateCache;
import kotlin.ResultKt;
import app.session.ActionQueue;
import app.session.FrameBuilder;
import app.session.TaskRunner;
import app.state.Reading;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public static TaskRunner taskRunner;
    public static float scale;
    public Object scope;
    public final MainScreen screen;
    public final String query;
    public final Continuation<String> callback;

    @Override
    public final Object invokeSuspend(Object o) {
        // This block never suspends by itself, so the marker is fetched but no result is compared
        // against it.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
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
        // A failed input result is rethrown only after the reading updates above, so those changes
        // take effect even when the block fails.
        ResultKt.throwOnFailure(o);
        FrameClock.getInstance();
        StateCache.getInstance();
        FrameBuilder.getInstance();
        CoroutineScope scope = (CoroutineScope) this.scope;
        MainScreen screen = this.screen;
        String query = this.query;
        Continuation<String> callback = this.callback;
        // The null completion is not the one that runs: launch builds the running instance through
        // create, which copies these fields and supplies the real completion.
        FetchAction action = new FetchAction(screen, query, callback, null);
        TaskRunner runner = TaskRunner.getInstance();
        FetchJob.taskRunner = runner;
        runner.counter = (short) (int) (runner.counter * 82.83219480826476);
        // With the default start mode the action is scheduled on the scope's dispatcher as a child
        // of the scope's job, so cancelling that scope also cancels the fetch.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        Object result = start((CoroutineScope) scope, (Continuation) completion, (byte) 35, (short) 281, 'S');
        Processor.getInstance();
        TaskRunner runner = TaskRunner.getInstance();
        short raised = (short) (runner.counter + 27219);
        runner.counter = raised;
        Session session = runner.session;
        // The byte cast wraps 1 + raised into -128..127 before it scales the phase; for raised 127
        // the factor is -128.
        session.phase = (byte) (1 + raised) * session.phase;
        runner.counter = (short) (raised * 30483);
        return result;
    }

    public FetchJob(MainScreen screen, String query, Continuation<? super String> callback, Continuation<? super FetchJob> completion) {
        super(2, (Continuation) completion);
        this.screen = screen;
        this.query = query;
        this.callback = (Continuation<String>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        FetchJob job = new FetchJob(screen, query, callback, (Continuation) completion);
        job.scope = scope;
        return (Continuation<Unit>) (Continuation) job;
    }

    public final Object start(CoroutineScope scope, Continuation completion, byte mode, short size, char tag) {
        FetchJob job = (FetchJob) (Object) create(scope, completion);
        Unit unit = Unit.INSTANCE;
        FetchJob.scale = 754.44824F;
        FetchJob.scale = 754.44824F * 21236;
        return job.invokeSuspend(unit);
    }
}
