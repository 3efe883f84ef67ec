/*
 * A Kotlin suspend-lambda body that collects the page screen's state flow until the flow
 * completes. The screen is read from the shared ObjectRef when the body runs, not when the task is
 * created, so a later assignment to screenRef.element is picked up. Each emitted state that is an
 * Outcome goes to the EventBus under a name built by StringDecoder; other states are dropped.
 */
package app.pipeline2;

import kotlin.jvm.internal.Ref.ObjectRef;
import app.core.StringDecoder;
import app.events.Outcome;
import app.files.EventBus;
import app.scripts.PageScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

// Runs the page screen: collects its state flow, which starts its state machine; once the page is
// shown (Outcome) it fires the ready event to the bus's listeners.
public final class PageLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ObjectRef screenRef;

    public PageLoadTask(ObjectRef screenRef, Continuation continuation) {
        super(2, continuation);
        this.screenRef = screenRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // The cast fails with ClassCastException if the ref holds something other than a
            // PageScreen; a null element fails later, at getFlow.
            PageScreen screen = (PageScreen) this.screenRef.element;
            // label is set before collecting, so a resume after collect suspends goes to the label
            // 1 branch.
            this.label = 1;
            FlowCollector<Object> ready = (state, continuation) -> {
                if (state instanceof Outcome) {
                    // The Outcome state itself is the payload, and the event fires once for each
                    // Outcome the flow emits.
                    EventBus.getInstance((byte) 41).fire(StringDecoder.buildString(-4580582624829L), state);
                }
                return Unit.INSTANCE;
            };
            // collect returns only when the flow completes or suspends; if it suspends, the marker
            // goes up and this task resumes later at label 1.
            if (screen.getFlow(0.0f, false).collect(ready, this) == suspended) {
                return suspended;
            }
        } else if (this.label == 1) {
            // On resume, any failure from the collection is rethrown here; otherwise the task ends
            // with Unit.
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // A fresh copy shares the same screenRef, so all copies read one holder.
        return (Continuation<Unit>) (Continuation) new PageLoadTask(this.screenRef, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((PageLoadTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
