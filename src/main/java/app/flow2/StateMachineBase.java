/*
 * Narrows FlowRunner to hooks without extra arguments: the final createMatcher(float) and
 * createFlow(Function0, byte, float) drop the weight and tag and call the subclass's versions. As
 * a result, guard and open reach the subclass through these overrides.
 */
package app.flow2;

import app.engine2.FlowRunner;
import app.engine2.StateCondition;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

/**
 * A FlowRunner whose subclasses give its matcher and its flow without the extra arguments.
 */
public abstract class StateMachineBase<InputState, S, A> extends FlowRunner<InputState, S, A> {

    public StateMachineBase() {
        super();
    }

    public abstract StateCondition.Matcher<S> createMatcher();

    public abstract Flow<?> createFlow(Function0<? extends S> getState);

    @Override
    public final StateCondition.Matcher<S> createMatcher(float weight) {
        return createMatcher();
    }

    @Override
    public final Flow createFlow(Function0 getState, byte tag, float weight) {
        // The cast is unchecked, so a supplier whose value is not an S fails only where the
        // subclass uses that value.
        return createFlow((Function0<? extends S>) getState);
    }
}
