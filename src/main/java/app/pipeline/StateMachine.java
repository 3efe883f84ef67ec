package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * A state machine: actions go in through dispatch, its states come out of getFlow.
 */
public interface StateMachine<S, A> {

    // Suspends until the action has been handed to the machine
    Object dispatch(Object action, Continuation continuation, float f2, float f3);

    Flow getFlow(float f2, boolean z);
}
