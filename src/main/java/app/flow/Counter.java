/*
 * Wraps an AtomicInteger: count reads it, while nextValue and decrement change it atomically by
 * one and return the updated value. The tag, flag and code arguments do not affect any result.
 */
package app.flow;

import java.util.concurrent.atomic.AtomicInteger;

// An atomic count (the flow's collector count).
public final class Counter {
    private final AtomicInteger value;

    public Counter(int initial) {
        this.value = new AtomicInteger(initial);
    }

    public int count(short tag, boolean flag) {
        return value.get();
    }

    public int nextValue(boolean flag, byte tag, short code) {
        return value.incrementAndGet();
    }

    public int decrement(int code, byte tag) {
        return value.decrementAndGet();
    }
}
