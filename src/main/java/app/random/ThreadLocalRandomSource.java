package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import rng.RandomSource;

public final class ThreadLocalRandomSource extends RandomSource {

    @Override
    public int nextInt2(int fromInclusive, int toExclusive) {
        // The upper bound is exclusive, and fromInclusive must be below toExclusive or
        // IllegalArgumentException is thrown.
        return ThreadLocalRandom.current().nextInt(fromInclusive, toExclusive);
    }

    @Override
    public long nextLong2(long fromInclusive, long toExclusive) {
        return ThreadLocalRandom.current().nextLong(fromInclusive, toExclusive);
    }

    @Override
    public Random getRandom() {
        // Bound to the calling thread, so the returned Random must stay on that thread.
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "current()");
        return random;
    }
}
