package app.engine2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * One block of an inState spec: it runs while its matcher accepts the state and
 * produces the state changes (Registry values) of the machine.
 */
public abstract class FlowRunner<InputState, S, A> implements StateCondition {
    // The actions the machine hands to this block while it runs
    private final Channel<Object> actions = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);

    public FlowRunner() {
    }

    public abstract StateCondition.Matcher<S> createMatcher(float weight);

    public abstract Flow createFlow(Function0 getState, byte tag, float weight);

    public final StateCondition.Guard guard(float weight) {
        return createMatcher(weight);
    }

    public final Flow open(Function0 getState, byte tag, float weight) {
        return createFlow(getState, tag, weight);
    }

    // Hands an action to the block
    public final Object dispatch(Object action, Continuation continuation, int index, boolean flag) {
        return actions.send(action, continuation);
    }

    public final Flow<A> baseFlow(short first, short second) {
        return FlowKt.receiveAsFlow((Channel) actions);
    }
}
