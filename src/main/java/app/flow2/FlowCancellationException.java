/*
 * A CancellationException whose message comes from StringDecoder for one fixed numeric key.
 */
package app.flow2;

import java.util.concurrent.CancellationException;

import app.core.StringDecoder;

public final class FlowCancellationException extends CancellationException {
    public FlowCancellationException() {
        super(StringDecoder.buildString(-5074503863869L));
    }
}
