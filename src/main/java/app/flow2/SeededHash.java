/*
 * Seeds a numeric sequence from a string and steps it with fixed constants. The constructor XORs
 * the sum of the string's char codes with the modulus. nextValue splits the state by the quotient
 * constant and forms the multiplier times the low part minus the remainder times the high part.
 * When that result is not positive it adds the modulus, then stores the result as the new state
 * and returns it modulo the modulus plus one.
 */
package app.flow2;

import app.codec.Processor;
import app.pipeline3.StateHolder;
import app.files.Engine;

public class SeededHash {
    public static short cursorShort;
    public long[] table;
    public long state;
    public static long cursorLong;
    public SeededHash(String word) {
        this.table = new long[]{2147483647L, 127773L, 16807L, 2836L};
        long sum = 0L;
        for (int i = 0; i < word.length(); i++) {
            sum += word.charAt(i);
        }
        this.state = sum ^ modulus(true, 0.5469419f, 0.14800733f);
    }
    /**
     * Each accessor ignores its arguments and returns one fixed slot of table.
     */
    public long remainder(short count, char tag, char count2) {
        return this.table[3];
    }
    public long quotient(int count, boolean success, byte threshold) {
        return this.table[1];
    }
    public long multiplier(boolean success, int threshold, char status) {
        return this.table[2];
    }
    public long modulus(boolean success, float threshold, float status) {
        return this.table[0];
    }
    public long nextValue(float quantity, char count, char threshold) {
        long high = this.state;
        StateHolder.getInstance();
        Engine.getInstance();
        high /= quotient(268, true, (byte)12);
        long low = (this.state % quotient(12, false, (byte)13));
        Processor.getInstance();
        cursorShort = (short) (int) ((cursorShort = 20879) * 598.19525f);
        long diff = ((low * multiplier(false, 212, count))
                        - (high * remainder((short)310, threshold, count)));
        // For the word "ab" the state is 2147483452, giving high 16807, low 2641 and diff
        // -3277365; adding the modulus yields 2144206282.
        if (diff <= 0L) {
            long seed = modulus(false, quantity, quantity);
            cursorShort = 23192;
            long step = 25147;
            cursorLong = step;
            cursorShort = (short) (int) (step - step);
            diff += seed;
        }
        this.state = diff;
        return diff % (modulus(false, quantity, quantity) + 1);
    }
}
