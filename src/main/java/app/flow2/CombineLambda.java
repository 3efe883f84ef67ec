package app.flow2;

import java.util.ArrayList;

import app.engine2.FlowRunner;
import app.runtime.Dispatcher;
import app.scripts.Registry;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of a state machine's flow: sends the initial state, runs the blocks whose matcher accepts
 * the state, applies the state changes they give, and hands every action to the running blocks.
 */
public final class CombineLambda implements Function2<ProducerScope<Object>, Continuation<? super Unit>, Object> {
    private final Function0 supplier;
    private final Iterable factories;
    private final Flow actions;

    public CombineLambda(Function0 supplier, Iterable factories, Flow actions, Continuation continuation) {
        this.supplier = supplier;
        this.factories = factories;
        this.actions = actions;
    }

    @Override
    public Object invoke(ProducerScope<Object> scope, Continuation<? super Unit> continuation) {
        Machine machine = new Machine(scope, supplier.invoke(), factories);
        ChannelsKt.trySendBlocking(scope, machine.state);
        machine.start();
        return actions.collect(machine, continuation);
    }

    // One block of the spec and the FlowRunner now running for it
    private static final class Slot {
        final Function1 factory;
        FlowRunner runner;
        Job job;

        Slot(Function1 factory) {
            this.factory = factory;
        }
    }

    private static final class Machine implements FlowCollector<Object>, Function0<Object> {
        final ProducerScope<Object> scope;
        final ArrayList<Slot> slots = new ArrayList<>();
        volatile Object state;

        Machine(ProducerScope<Object> scope, Object state, Iterable factories) {
            this.scope = scope;
            this.state = state;
            for (Object factory : factories) {
                slots.add(new Slot((Function1) factory));
            }
        }

        @Override
        public Object invoke() {
            return state;
        }

        synchronized void start() {
            update(state);
        }

        // Stops the blocks that no longer match the state and starts those that now do
        private void update(Object current) {
            for (Slot slot : slots) {
                if (slot.runner != null && !slot.runner.createMatcher(0f).matches(current)) {
                    slot.job.cancel(null);
                    slot.runner = null;
                    slot.job = null;
                }
                if (slot.runner == null) {
                    FlowRunner runner = (FlowRunner) slot.factory.invoke(current);
                    if (runner.createMatcher(0f).matches(current)) {
                        Flow changes = runner.createFlow(this, (byte) 0, 0f);
                        slot.runner = runner;
                        slot.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (Function2) (receiver, continuation) -> changes.collect(this::reduce, (Continuation) continuation));
                    }
                }
            }
        }

        // Applies a state change; a new state is sent on and the blocks are matched against it
        private Object reduce(Object change, Continuation continuation) {
            synchronized (this) {
                Object current = state;
                Object next = Dispatcher.apply((Registry) change, current, false, 0f, 0f);
                if (next != current) {
                    state = next;
                    ChannelsKt.trySendBlocking(scope, next);
                    update(next);
                }
            }
            return Unit.INSTANCE;
        }

        // Hands an action to every running block
        @Override
        public synchronized Object emit(Object action, Continuation continuation) {
            for (Slot slot : slots) {
                if (slot.runner != null) {
                    // The block's action channel has no limit: this never suspends
                    slot.runner.dispatch(action, continuation, 0, false);
                }
            }
            return Unit.INSTANCE;
        }
    }
}
