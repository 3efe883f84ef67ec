/*
 * Each holder gets its pair from ShortPair.create when built.
 */
package app.workers;

import app.model.ShortPair;

public class PairHolder {
    public ShortPair pair = ShortPair.create();

    public static PairHolder create() {
        return new PairHolder();
    }
}
