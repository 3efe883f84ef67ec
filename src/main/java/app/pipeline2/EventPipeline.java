package app.pipeline2;

import java.util.ArrayList;
import java.util.List;

import app.runtime.ScriptContext;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * The spec of a state machine: one inState block per state class.
 */
public final class EventPipeline<S, A> {
    private final ArrayList subscribers = new ArrayList();

    public EventPipeline() {
    }

    // inState: the block's body applies while the state is of the class
    public final void on(KClass stateClass, Function1 block, char key, boolean flag, short code) {
        ScriptContext context = new ScriptContext(stateClass::isInstance);
        block.invoke(context);
        subscribers.addAll(context.collect(key, code, code));
    }

    public final List getSubscribers(long seed, boolean flag) {
        return subscribers;
    }
}
