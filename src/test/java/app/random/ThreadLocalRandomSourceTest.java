package app.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Under Robolectric like the other tests: as a kotlin.random.Random, the source reads Android's
// Build class, which only Robolectric's environment can load.
@RunWith(RobolectricTestRunner.class)
public class ThreadLocalRandomSourceTest {

    @Test
    public void rangesAreHalfOpenAndAReversedRangeThrows() {
        ThreadLocalRandomSource source = new ThreadLocalRandomSource();
        for (int i = 0; i < 100; i++) {
            assertEquals(3, source.nextInt(3, 4));
            assertEquals(-5L, source.nextLong(-5L, -4L));
        }
        assertThrows(IllegalArgumentException.class, () -> source.nextInt(4, 3));
        assertThrows(IllegalArgumentException.class, () -> source.nextLong(7L, 7L));
        assertSame(ThreadLocalRandom.current(), source.getImpl());
    }
}
