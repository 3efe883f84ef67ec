/*
 * Returns its argument unchanged once it passes a null check, through the shared INSTANCE. Along
 * the way invoke refreshes the static processor, seedValue, handler and lifecycle fields from
 * their singletons and rewrites the phase of the session reached through the processor.
 */
package app.pipeline2;

import app.bytes.ByteStrings;
import app.core.Processor;
import app.core.Session;
import app.engine.Handler2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.model.Lifecycle;
import app.monitor.Monitor;
import app.runtime.Runner;

import kotlin.jvm.functions.Function1;

public final class DefaultReader extends Lambda implements Function1 {
    public static Processor processor;
    public static short seedValue;
    public static Handler2 handler;
    public static Lifecycle lifecycle;
    public static final DefaultReader INSTANCE = new DefaultReader();

    @Override
    public final Object invoke(Object value) {
        // ByteStrings.decode turns these bytes into the parameter name that the null check reports
        // when value is null.
        byte[] encoded = {-83, 12};
        Processor current = processor = Processor.getInstance();
        short seed = seedValue = 30221;
        Session session = current.holder.store.context.session;
        long phase = session.phase;
        session.phase = (seed + phase) * phase;
        String name = ByteStrings.decode(encoded, new byte[]{});
        handler = Handler2.getInstance();
        lifecycle = Lifecycle.initiate();
        Session other = processor.holder.store.context.session;
        Runner.getInstance();
        long otherPhase = other.phase;
        long mixed = (long) ((other.phase = (otherPhase + otherPhase) * otherPhase) - 338.16208F);
        other.phase = mixed;
        long squared = mixed * mixed;
        other.phase = squared;
        // squared minus itself is always zero, so offset is always 21. The next line then leaves
        // phase at 21 - 441 + 22738 + 666.33, truncated to 22984, whatever phase held before.
        long offset = (other.phase = squared - squared) + 21;
        other.phase = offset;
        other.phase = (long) ((other.phase = (other.phase = offset - offset * offset) + 22738) + 666.3344F);
        // The check runs after the phase writes and field refreshes, so a null value still leaves
        // those changes in place before the exception is thrown.
        Intrinsics.checkNotNullParameter(value, name);
        Monitor.getInstance();
        return value;
    }

    public DefaultReader() {
        super(1);
    }
}
