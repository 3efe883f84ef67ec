package app.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;

public class ThreadLocalRandomSourceTest {

    @Test
    public void rangesAreHalfOpenAndAReversedRangeThrows() {
        ThreadLocalRandomSource source = new ThreadLocalRandomSource();
        for (int i = 0; i < 100; i++) {
            assertEquals(3, source.nextInt2(3, 4));
            assertEquals(-5L, source.nextLong2(-5L, -4L));
        }
        assertThrows(IllegalArgumentException.class, () -> source.nextInt2(4, 3));
        assertThrows(IllegalArgumentException.class, () -> source.nextLong2(7L, 7L));
        assertSame(ThreadLocalRandom.current(), source.getRandom());
    }
}
