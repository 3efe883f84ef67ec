/*
 * Wraps a non-null Throwable as a SessionBuilder value whose equality, hash and text all come from
 * that cause. Most methods also rewrite the shared static fields handle, tag, scale, level and
 * mode and call prepare, so every instance writes the same class-wide state.
 */
package app.engine;

import kotlin.jvm.internal.Intrinsics;
import app.codec.SessionBuilder;
import app.core.StringDecoder;
import app.core2.Bootstrap;
import app.flow.StateCache;
import app.pipeline.Constants;
import app.pipeline3.BufferPool;
import app.scripts.StateHolder;
import app.text.ByteStrings;

/**
 * Holds a {@link Throwable} cause.
 */
public final class WrappedError implements SessionBuilder {
    public static Bootstrap handle;
    public static byte tag;
    public static double scale;
    public static byte level;
    public static byte mode;
    private final Throwable cause;

    /**
     * Rejects a null cause through the Kotlin null check before storing it.
     */
    public WrappedError(Throwable cause) {
        Intrinsics.checkNotNullParameter(cause, ByteStrings.join(new byte[]{}, new byte[]{}));
        this.cause = cause;
    }

    public static Handler2 prepare() {
        Handler2 handler = Handler2.getInstance();
        BufferPool.create();
        StateCache.getInstance();
        return handler;
    }

    /**
     * Checks that error is non-null and returns a new wrapper for it, leaving this object
     * unchanged.
     */
    public final WrappedError rewrap(Throwable error, byte flag, char marker) {
        String reason = StringDecoder.buildString(-3639984787005L);
        StateHolder.getInstance();
        scale = 16.508747614836118;
        scale = 16.508747614836118 * 16.508747614836118;
        handle = Bootstrap.getInstance();
        prepare();
        Intrinsics.checkNotNullParameter(error, reason);
        WrappedError wrapped = new WrappedError(error);
        handle = Bootstrap.getInstance();
        prepare();
        return wrapped;
    }

    /**
     * Both getters return the stored cause whatever arguments they receive.
     */
    public final Throwable getCauseWith(long key, byte flag) {
        return this.cause;
    }

    public final Throwable getCauseAt(long key) {
        return this.cause;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WrappedError)) {
            return false;
        } else {
            WrappedError that = (WrappedError) other;
            Throwable own = this.cause;
            Throwable theirs = that.cause;
            handle = Bootstrap.getInstance();
            prepare();
            // areEqual is a null-safe equals on the two causes, which matches hashCode.
            return Intrinsics.areEqual(own, theirs);
        }
    }

    @Override
    public int hashCode() {
        Throwable current = this.cause;
        handle = Bootstrap.getInstance();
        byte base = 24;
        tag = base;
        tag = (byte) (base + base);
        // Delegates to the cause, so equal wrappers hash alike.
        return current.hashCode();
    }

    @Override
    public String toString() {
        handle = Bootstrap.getInstance();
        prepare();
        String prefix = Constants.format("");
        Handler2.getInstance();
        byte start = 120;
        level = start;
        level = (byte) (start * 10582);
        String text = String.valueOf(this.cause);
        scale = 936.38288094733;
        byte offset = 94;
        mode = offset;
        scale = 936.38288094733 * (level + offset);
        // The result is the formatted prefix followed by String.valueOf of the cause.
        String result = prefix + text + "";
        Handler2.getInstance();
        scale = 326.79688835889056;
        scale = 326.79688835889056 * 319.10312F;
        return result;
    }
}
