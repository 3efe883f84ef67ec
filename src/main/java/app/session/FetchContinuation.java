/*
 * Holds what PageLoader.release needs to resume after its join suspends: the delivered result, the
 * label naming the next step, and the loader stored as target. When the join completes,
 * invokeSuspend stores the result, marks the label and re-enters release with this same frame.
 */
package app.session;

import app.text.Phrase;
import app.view.Meter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Suspension state of PageLoader.release. */
public final class FetchContinuation extends ContinuationImpl {
    public static Phrase phrase;
    public static Meter meter;
    public static Beacon beacon;
    public Object result;
    public int label;
    public Object target;
    public final PageLoader loader;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells release to reuse this frame and clear the bit, so it
        // continues from the stored label instead of wrapping this frame in a new one.
        label |= 0x80000000;
        Object outcome = loader.release(null, this, '}', 2178305914173393913L, true);
        phrase = Phrase.get();
        FetchContinuation.meter = Meter.get();
        beacon = Beacon.get();
        Meter current = FetchContinuation.meter;
        int reading = current.reading + 21668;
        current.reading = reading;
        int squared = current.reading = reading * reading;
        byte factor = 36;
        current.reading = factor - (current.reading = (current.reading = squared * factor) - 11489);
        return outcome;
    }

    public FetchContinuation(PageLoader loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }
}
