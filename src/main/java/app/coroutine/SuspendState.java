/*
 * SuspendState is the saved frame of FetchStep.handle and keeps the event, receiver, label and
 * last result across a suspension. On resume, invokeSuspend stores the new result and sets the
 * flag bit. It then re-enters handle with a null event, so handle relies on the saved values.
 */
package app.coroutine;

import app.codec.EngineController;
import kotlin.coroutines.Continuation;
import app.pipeline3.BufferPool;
import app.flow.Renderer;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {
    public static Renderer renderer;
    public Object event;
    public Object receiver;
    public int label;
    public Object result;
    public final FetchStep step;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the frame as resumed so the step reuses it.
        label |= 0x80000000;
        Object outcome = step.handle(null, this, 199, 326);
        Renderer current = Renderer.getInstance();
        SuspendState.renderer = current;
        BufferPool.getInstance();
        EngineController.getInstance();
        current.layer *= 270.85532F;
        return outcome;
    }

    public SuspendState(FetchStep step, Continuation callback) {
        super(callback);
        this.step = step;
    }
}
