/*
 * Turns a matcher and a handler into a flow that fires once when its block is entered. createFlow
 * emits a single Unit and drops it unless the matcher accepts the current state. Otherwise it maps
 * the Unit to whatever the handler returns, so each collection yields zero or one value.
 */
package app.pipeline;

import app.engine2.FlowRunner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * onEnter: once the state enters the block, the handler runs with the state and gives one state change.
 */
public final class StateProducer<InputState, S, A> extends FlowRunner<InputState, S, A> {
    private final FlowRunner.Matcher<S> matcher;
    private final Object input;
    private final Function2 handler;

    public StateProducer(FlowRunner.Matcher<S> matcher, Object input, Function2 handler) {
        this.matcher = matcher;
        this.input = input;
        this.handler = handler;
    }

    @Override
    public FlowRunner.Matcher<S> createMatcher(float weight) {
        // Ignores the weight and returns the matcher given to the constructor.
        return matcher;
    }

    @Override
    public Flow createFlow(Function0 getState, byte tag, float weight) {
        // getState is read once here for the match and again for the StateHolder below, so the
        // handler sees the state as it is at mapping time.
        Flow entered = FlowKt.filter(FlowKt.flowOf(Unit.INSTANCE),
                (Function2<Object, Continuation<? super Boolean>, Object>) (unit, continuation) -> matcher.matches((S) getState.invoke()));
        return FlowKt.map(entered,
                (Function2<Object, Continuation<Object>, Object>) (unit, continuation) -> handler.invoke(new StateHolder<>(getState.invoke()), continuation));
    }
}
