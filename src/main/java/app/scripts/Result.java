package app.scripts;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A change of state handed to the dispatcher: no change, an override or a mutation.
 */
public abstract class Result<S> extends Registry {

    protected Result() {
    }

    protected Result(DefaultConstructorMarker marker) {
    }
}
