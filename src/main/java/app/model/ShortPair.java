/*
 * Pair of shorts built through create; toCounter copies first into the shared app.core Counter's
 * value and returns that shared counter.
 */
package app.model;

import app.core.Counter;

public class ShortPair {
    public short first;
    public short second;

    public static ShortPair create() {
        return new ShortPair();
    }

    public Counter toCounter() {
        Counter counter = Counter.getInstance();
        counter.value = first;
        return counter;
    }
}
