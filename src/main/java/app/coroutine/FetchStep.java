/*
 * A flow collector that turns fetch events into one answer for the callback continuation. emit
 * passes each event to handle, a resumable state machine whose frame is a SuspendState. A
 * StartEvent submits a Label of the query to the screen and may suspend there. A TextEvent resumes
 * the callback with a success holding the event's text, and an ErrorEvent resumes it with a
 * success holding an empty string. The frame keeps the event, receiver and label across a
 * suspension, so SuspendState can re-enter handle with a null event.
 */
package app.coroutine;

import app.codec.EngineController;
import app.codec.FetchEvent;
import app.codec.Processor;
import app.pipeline.SharedInstance;
import kotlin.coroutines.Continuation;
import app.engine.ErrorEvent;
import app.events.StartEvent;
import app.fetch.MainScreen;
import app.pipeline3.BufferPool;
import app.pipeline3.FrameController;
import app.flow.StateCache;
import app.result.Outcome;
import kotlin.ResultKt;
import app.scripts.ScriptContext;
import app.search.QueryHandler;
import app.search.TextEvent;
import app.session.ActionQueue;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import app.text.ByteStrings;

import kotlin.Unit;

public final class FetchStep<T> implements FlowCollector {
    public static short shortTally;
    public static byte byteTally;
    public static ScriptContext scriptContext;
    public static Processor processor;
    public static BufferPool bufferPool;
    public static StateCache stateCache;
    public static byte byteSeed;
    public static StateCache spareCache;
    public static long longTally;
    public static short shortSeed;
    public final MainScreen screen;
    public final String query;
    public final Continuation<String> callback;

    public final Object handle(FetchEvent event, Continuation completion, int mode, int size) {
        SuspendState state;
        // Reuse the frame when resuming, otherwise start a new one.
        check: {
            if (completion instanceof SuspendState) {
                state = (SuspendState) completion;
                int label = state.label;
                // The high bit marks a frame that SuspendState hands back on resume, and clearing
                // it restores the real label. A frame without the bit belongs to another call, so
                // a new frame is built instead.
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break check;
                }
            }
            state = new SuspendState(this, completion);
            FrameController.getInstance();
            short seed = 19174;
            FetchStep.shortTally = seed;
            FetchStep.shortTally = (short) (seed - seed);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        FrameController.getInstance();
        byteTally = (byte) ((byteTally = 47) * 19781);
        int label = state.label;
        FetchStep receiver;
        // Label 0 is a first entry and label 1 is a resume after submit suspended; any other label
        // throws.
        if (label != 0) {
            if (label != 1) {
                byte[] encoded = {};
                shortSeed = (short) ((shortSeed = 5755) + 1315);
                FetchStep.processor = Processor.getInstance();
                bufferPool = BufferPool.getInstance();
                spareCache = StateCache.getInstance();
                ActionQueue queue = FetchStep.processor.channel.queue;
                String message = ByteStrings.decode(encoded, new byte[]{});
                IllegalStateException error = new IllegalStateException(message);
                FrameController.getInstance();
                long base = longTally = 18040;
                longTally = shortSeed * base;
                throw error;
            }
            // On resume the event argument is null, so the event and receiver saved before
            // suspending are read back from the frame.
            event = (FetchEvent) state.event;
            receiver = (FetchStep) state.receiver;
            ResultKt.throwOnFailure(result);
        } else {
            drift();
            ResultKt.throwOnFailure(result);
            if (event instanceof StartEvent) {
                QueryHandler handler = this.screen;
                Label request = new Label(query);
                // These are saved before submit because, if it suspends, the resumed call needs
                // them to go on to the TextEvent and ErrorEvent checks.
                state.receiver = this;
                state.event = event;
                state.label = 1;
                Object outcome = handler.submit(request, state, 0.20074326F, 0.36424625F);
                FetchStep.scriptContext = ScriptContext.getInstance();
                // If submit finishes without suspending, execution falls through with the same
                // event and needs no resume.
                if (outcome == suspended) {
                    return suspended;
                }
            }
            receiver = this;
        }
        // The event is tested here whether or not it was a StartEvent. An event of neither type
        // ends with Unit and leaves the callback untouched.
        if (event instanceof TextEvent) {
            Continuation target = receiver.callback;
            String text = ((TextEvent) event).text(true, size, 0.22822022F);
            FetchStep.processor = Processor.getInstance();
            bufferPool = BufferPool.getInstance();
            FetchStep.stateCache = StateCache.getInstance();
            ActionQueue queue = FetchStep.processor.channel.queue;
            Object value = Outcome.success(text);
            FetchStep.shortTally = 5573;
            byte seed = 14;
            byteSeed = seed;
            FetchStep.shortTally = (short) (seed + seed);
            // The callback may be resumed only once. When it is the SafeContinuation built by
            // Loader, a second TextEvent or ErrorEvent would make this call throw.
            target.resumeWith(value);
            FetchStep.shortTally = (short) (int) ((FetchStep.shortTally = 8213) * 18.13849531346412);
        } else if (event instanceof ErrorEvent) {
            Continuation target = receiver.callback;
            FetchStep.processor = Processor.getInstance();
            bufferPool = BufferPool.getInstance();
            FetchStep.stateCache = StateCache.getInstance();
            ActionQueue queue = FetchStep.processor.channel.queue;
            Object value = Outcome.success("");
            spareCache = StateCache.getInstance();
            FetchStep.shortTally = 15780;
            FetchStep.shortTally = (short) (int) ((longTally = 19622) * (byteSeed = 37));
            target.resumeWith(value);
        }
        return Unit.INSTANCE;
    }

    public FetchStep(MainScreen screen, String query, Continuation<? super String> callback) {
        this.screen = screen;
        this.query = query;
        this.callback = (Continuation<String>) callback;
    }

    public static float drift() {
        EngineController.getInstance();
        SharedInstance.getInstance();
        return 3.0698776F - 17 - 416.83066F - 1269;
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        // Any emitted value that is not a FetchEvent fails with ClassCastException before handle
        // runs.
        Object result = handle((FetchEvent) value, completion, 658, 202);
        drift();
        return result;
    }
}
