package app.engine2;

import app.pipeline.StateHolder;
import app.pipeline.StateMachine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;

/**
 * The body of onEnterStartStateMachine: collects the sub state machine's states, sending the
 * stepper's state change for each while the block still matches, and hands it the mapped actions.
 */
public final class SubStateMachineBlock implements Function2<ProducerScope<Object>, Continuation<? super Unit>, Object> {
    private final SubStateMachine owner;
    private final Function0 getState;

    public SubStateMachineBlock(SubStateMachine owner, Function0 getState, Continuation continuation) {
        this.owner = owner;
        this.getState = getState;
    }

    @Override
    public Object invoke(ProducerScope<Object> scope, Continuation<? super Unit> continuation) {
        StateMachine machine = SubStateMachine.getMachine(owner);
        Function1 mapper = SubStateMachine.getMapper(owner);
        Function2 stepper = SubStateMachine.getStepper(owner);
        FlowRunner.Matcher matcher = owner.createMatcher(0f);
        Flow states = machine.getFlow(0f, false);
        // Collection of the sub machine starts first: it takes no action before it has a collector
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                (Function2) (receiver, collecting) -> states.collect((subState, emitting) -> {
                    Object current = getState.invoke();
                    if (matcher.matches(current)) {
                        ChannelsKt.trySendBlocking(scope, stepper.invoke(new StateHolder<>(current), subState));
                    }
                    return Unit.INSTANCE;
                }, (Continuation) collecting));
        return owner.baseFlow((short) 0, (short) 0).collect(
                (action, dispatching) -> machine.dispatch(mapper.invoke(action), dispatching, 0f, 0f), continuation);
    }
}
