package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PercentDecoderTest {

    /**
     * Null gives null. Any other input gets through the %XX step (UTF-8 runs, a bad or trailing
     * escape kept) and then stops at the reference step: its pattern comes from the hidden
     * Constants.resolve(""), an empty pattern with no group 1 (PercentDecoder.java:214).
     */
    @Test(timeout = 10000)
    public void decodesPercentRunsThenStopsAtTheHiddenReferencePattern() {
        assertNull(PercentDecoder.decodePercent(null));
        for (String input : new String[]{"%E2%82%AC", "%41%zz", "100%"}) {
            IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class,
                    () -> PercentDecoder.decodePercent(input));
            assertEquals("No group 1", e.getMessage());
        }
    }
}
