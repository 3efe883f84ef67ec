/*
 * Backs Kotlin's platform random interface with the calling thread's ThreadLocalRandom, which is
 * fetched on each call rather than stored.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {

    /**
     * ThreadLocalRandom throws IllegalArgumentException when fromInclusive is not less than
     * toExclusive.
     */
    @Override
    public int nextInt(int fromInclusive, int toExclusive) {
        return ThreadLocalRandom.current().nextInt(fromInclusive, toExclusive);
    }

    @Override
    public long nextLong(long fromInclusive, long toExclusive) {
        return ThreadLocalRandom.current().nextLong(fromInclusive, toExclusive);
    }

    @Override
    public Random getImpl() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "current()");
        return random;
    }
}
