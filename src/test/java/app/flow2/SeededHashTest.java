/*
 * Checks that SeededHash("seed") yields a Lehmer sequence: start from the sum of the seed's chars
 * XOR 2147483647, then multiply by 16807 modulo 2147483647 for each of 1000 values.
 */
package app.flow2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SeededHashTest {

    @Test
    public void followsTheMinimalStandardGenerator() {
        long modulus = 2147483647L;
        long expected = ('s' + 'e' + 'e' + 'd') ^ modulus;
        SeededHash hash = new SeededHash("seed");
        for (int i = 0; i < 1000; i++) {
            expected = expected * 16807L % modulus;
            assertEquals(expected, hash.nextValue(0.5f, 'a', 'b'));
        }
    }
}
