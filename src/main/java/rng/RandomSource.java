package rng;

import java.util.Random;

/**
 * A random source backed by a java.util.Random. Ranges are half-open: fromInclusive is included,
 * toExclusive is not, and a range that is empty or reversed throws IllegalArgumentException.
 */
public abstract class RandomSource {

    public abstract Random getRandom();

    public int nextInt2(int fromInclusive, int toExclusive) {
        return getRandom().nextInt(fromInclusive, toExclusive);
    }

    public long nextLong2(long fromInclusive, long toExclusive) {
        return getRandom().nextLong(fromInclusive, toExclusive);
    }
}
