/*
 * A one-argument callback that turns each event into a coroutine nobody waits for. invoke converts
 * the event to a string and uses it as the session id, pairs it with the loader's Android context,
 * and launches a SessionTask on the default dispatcher in GlobalScope. It returns Unit at once.
 * SessionTask follows the standard Kotlin suspend-lambda state machine: create copies it with a
 * new continuation, invoke runs that copy, and invokeSuspend moves from label 0 to label 1 across
 * the one possible suspension in startSession.
 */
package app.pipeline2;

import app.session.SessionLauncher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Listens for the session event of the page loader: it launches a coroutine that starts the
 * session the event names, with the loader's context.
 */
public final class CoroutineLauncher implements Function1<Object, Unit> {
    public final PageLoader loader;

    public CoroutineLauncher(PageLoader loader) {
        this.loader = loader;
    }

    @Override
    public Unit invoke(Object event) {
        // String.valueOf turns a null event into the text "null" instead of failing, so a null
        // event still starts a session attempt.
        SessionTask task = new SessionTask(PageLoader.getContext(loader), String.valueOf(event), null);
        // The returned job is not kept, so invoke returns immediately and the caller cannot cancel
        // the session start or wait for it.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, task);
        return Unit.INSTANCE;
    }

    public static final class SessionTask extends SuspendLambda implements Function2<Object, Object, Object> {
        public int label;
        public final android.content.Context context;
        public final String sessionId;

        public SessionTask(android.content.Context context, String sessionId, Continuation continuation) {
            super(2, continuation);
            this.context = context;
            this.sessionId = sessionId;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // On the first entry, label moves to 1 before startSession runs, so a resume after
            // suspension goes to the second branch.
            if (this.label == 0) {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // If startSession suspends, the marker goes back to the caller and the coroutine
                // is resumed later with the result at label 1.
                if (SessionLauncher.startSession(context, sessionId, this, 0L, 0) == suspended) {
                    return suspended;
                }
            } else if (this.label == 1) {
                // On resume, any failure from startSession is rethrown here; otherwise the task
                // ends with Unit.
                ResultKt.throwOnFailure(result);
            } else {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
            // Each copy gets the same context and session id but a fresh label, so it starts at
            // label 0.
            return (Continuation<Unit>) (Continuation) new SessionTask(context, sessionId, (Continuation) continuation);
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            return ((SessionTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
