package app.flow2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.pipeline.ConflationMode;
import app.pipeline.StateHolder;
import app.pipeline.StateMachine;
import app.pipeline2.EventPipeline;
import app.pipeline3.ValueHolder;
import app.runtime.ScriptContext;
import app.workers.PassThroughEntry;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

// Under Robolectric like the other tests, so that a run in any order shares one environment.
@RunWith(RobolectricTestRunner.class)
public class DeferredFlowTest {

    // A machine whose spec has one inState block for the state class
    static DeferredFlow<Object, Object> machine(Object initial, Class<?> stateClass, Function1<ScriptContext, Unit> block) {
        DeferredFlow<Object, Object> machine = new DeferredFlow<Object, Object>(initial) {
        };
        machine.collectWith((Function1<EventPipeline, Unit>) spec -> {
            spec.on(type(stateClass), block, 's', false, (short) 0);
            return Unit.INSTANCE;
        }, 'c');
        return machine;
    }

    static KClass type(Class<?> c) {
        return Reflection.getOrCreateKotlinClass(c);
    }

    static void dispatch(StateMachine machine, Object action) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> machine.dispatch(action, (Continuation) c, 0f, 0f));
    }

    // A collector of the machine's states on a background coroutine
    static final class States {
        final LinkedBlockingQueue<Object> seen = new LinkedBlockingQueue<>();
        final Job job;

        States(StateMachine machine) {
            job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    (scope, c) -> machine.getFlow(0f, false).collect((state, e) -> {
                        seen.add(state);
                        return Unit.INSTANCE;
                    }, (Continuation) c));
        }

        Object next() throws InterruptedException {
            Object state = seen.poll(5, TimeUnit.SECONDS);
            if (state == null) {
                throw new AssertionError("no state came");
            }
            return state;
        }

        void none() throws InterruptedException {
            assertNull(seen.poll(300, TimeUnit.MILLISECONDS));
        }

        void stop() throws InterruptedException {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> {
                job.cancel(null);
                return job.join((Continuation) c);
            });
        }
    }

    // Two states, Closed and Open, and one action, Toggle: the README example
    static final class Closed {
    }

    static final class Open {
    }

    static final class Toggle {
    }

    static final class Door extends DeferredFlow<Object, Object> {
        Door() {
            super(new Closed());
            collectWith((Function1<EventPipeline, Unit>) spec -> {
                spec.on(Reflection.getOrCreateKotlinClass(Closed.class), (Function1<ScriptContext, Unit>) closed -> {
                    closed.register(Reflection.getOrCreateKotlinClass(Toggle.class), ConflationMode.ORDERED,
                            (Function3<Object, StateHolder<Closed>, Continuation<Object>, Object>) (action, state, c) -> new ValueHolder<>(new Open()),
                            0, 0L, 0);
                    return Unit.INSTANCE;
                }, 'c', false, (short) 0);
                spec.on(Reflection.getOrCreateKotlinClass(Open.class), (Function1<ScriptContext, Unit>) open -> {
                    open.register(Reflection.getOrCreateKotlinClass(Toggle.class), ConflationMode.ORDERED,
                            (Function3<Object, StateHolder<Open>, Continuation<Object>, Object>) (action, state, c) -> new ValueHolder<>(new Closed()),
                            0, 0L, 0);
                    return Unit.INSTANCE;
                }, 'o', false, (short) 0);
                return Unit.INSTANCE;
            }, 'd');
        }
    }

    @Test
    public void actionsMoveTheMachineBetweenItsTwoStates() throws InterruptedException {
        Door door = new Door();
        States states = new States(door);
        assertEquals(Closed.class, states.next().getClass());
        dispatch(door, new Toggle());
        assertEquals(Open.class, states.next().getClass());
        dispatch(door, new Toggle());
        assertEquals(Closed.class, states.next().getClass());
        states.stop();
    }
    @Test
    public void stateChangesUnchangedOverrideAndMutate() throws InterruptedException {
        DeferredFlow<Object, Object> machine = machine("s", String.class, block -> {
            block.register(type(String.class), ConflationMode.ORDERED,
                    (Function3<Object, StateHolder<String>, Continuation<Object>, Object>) (action, state, c) ->
                            action.equals("keep") ? PassThroughEntry.INSTANCE
                                    : action.equals("set") ? new ValueHolder<>("x")
                                    : state.map((Function1<Object, Object>) s -> s + "+", (byte) 0), 0, 0L, 0);
            return Unit.INSTANCE;
        });
        States states = new States(machine);
        assertEquals("s", states.next());
        dispatch(machine, "keep");
        dispatch(machine, "set");
        dispatch(machine, "grow");
        assertEquals("x", states.next());
        assertEquals("x+", states.next());
        states.none();
        states.stop();
    }

    @Test
    public void onEnterRunsOnceWhenTheStateEntersItsBlock() throws InterruptedException {
        DeferredFlow<Object, Object> machine = new DeferredFlow<Object, Object>("start") {
        };
        machine.collectWith((Function1<EventPipeline, Unit>) spec -> {
            spec.on(type(String.class), (Function1<ScriptContext, Unit>) block -> {
                block.register(type(Integer.class), ConflationMode.ORDERED,
                        (Function3<Object, StateHolder<String>, Continuation<Object>, Object>) (n, state, c) -> new ValueHolder<>(n), 0, 0L, 0);
                return Unit.INSTANCE;
            }, 's', false, (short) 0);
            spec.on(type(Integer.class), (Function1<ScriptContext, Unit>) block -> {
                block.onStart((Function2<StateHolder<Integer>, Continuation<Object>, Object>) (state, c) ->
                        new ValueHolder<>("entered " + state.getSnapshot()), (byte) 0, 'e');
                return Unit.INSTANCE;
            }, 'i', false, (short) 0);
            return Unit.INSTANCE;
        }, 'c');
        States states = new States(machine);
        assertEquals("start", states.next());
        dispatch(machine, 7);
        assertEquals(7, states.next());
        assertEquals("entered 7", states.next());
        states.none();
        states.stop();
    }

    // "slow" waits for its gate; "fast" changes the state at once
    static DeferredFlow<Object, Object> policyMachine(ConflationMode mode, CompletableDeferred<Object> slowGate) {
        return machine("idle", String.class, block -> {
            block.register(type(String.class), mode,
                    (Function3<Object, StateHolder<String>, Continuation<Object>, Object>) (action, state, c) ->
                            action.equals("slow") ? slowGate.await(c) : new ValueHolder<>("fast"), 0, 0L, 0);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void onActionRunsAsItsExecutionPolicySays() throws InterruptedException {
        for (ConflationMode mode : ConflationMode.values()) {
            CompletableDeferred<Object> slowGate = CompletableDeferredKt.CompletableDeferred((Job) null);
            DeferredFlow<Object, Object> machine = policyMachine(mode, slowGate);
            States states = new States(machine);
            assertEquals("idle", states.next());
            dispatch(machine, "slow");
            dispatch(machine, "fast");
            if (mode == ConflationMode.ORDERED) {
                states.none();
                slowGate.complete(new ValueHolder<>("slow"));
                assertEquals("slow", states.next());
                assertEquals("fast", states.next());
            } else {
                assertEquals(mode.name(), "fast", states.next());
                slowGate.complete(new ValueHolder<>("slow"));
                if (mode == ConflationMode.UNORDERED) {
                    assertEquals("slow", states.next());
                }
            }
            states.none();
            states.stop();
        }
    }

    @Test
    public void collectWhileInStateFromAFlowAndFromAFlowBuilder() throws InterruptedException {
        Function3<Object, StateHolder<String>, Continuation<Object>, Object> append = (item, state, c) ->
                state.map((Function1<Object, Object>) s -> (String) s + item, (byte) 0);
        DeferredFlow<Object, Object> fromFlow = machine("s", String.class, block -> {
            block.collectWhileInState(FlowKt.flowOf(1, 2), ConflationMode.ORDERED, append);
            return Unit.INSTANCE;
        });
        DeferredFlow<Object, Object> fromBuilder = machine("s", String.class, block -> {
            block.collectWhileInState((Function1<Object, Object>) state -> FlowKt.flowOf(state + "!"), ConflationMode.ORDERED, append);
            return Unit.INSTANCE;
        });
        States states = new States(fromFlow);
        assertEquals("s", states.next());
        assertEquals("s1", states.next());
        assertEquals("s12", states.next());
        states.stop();
        states = new States(fromBuilder);
        assertEquals("s", states.next());
        assertEquals("ss!", states.next());
        states.stop();
    }

    // A counter machine: starts at the given number, "inc" adds one
    static DeferredFlow<Object, Object> counter(int start) {
        return machine(start, Integer.class, block -> {
            block.register(type(String.class), ConflationMode.ORDERED,
                    (Function3<Object, StateHolder<Integer>, Continuation<Object>, Object>) (action, state, c) ->
                            state.map((Function1<Object, Object>) n -> (Integer) n + 1, (byte) 0), 0, 0L, 0);
            return Unit.INSTANCE;
        });
    }

    static final Function2<StateHolder<String>, Object, Object> SHOW = (state, sub) -> new ValueHolder<>("p" + sub);

    @Test
    public void subStateMachineStartedOnEnter() throws InterruptedException {
        DeferredFlow<Object, Object> parent = machine("p", String.class, block -> {
            block.onEnterStartStateMachine((Function1<Object, Object>) state -> counter(0),
                    (Function1<Object, Object>) action -> "inc", SHOW);
            return Unit.INSTANCE;
        });
        States states = new States(parent);
        assertEquals("p", states.next());
        assertEquals("p0", states.next());
        dispatch(parent, "anything");
        assertEquals("p1", states.next());
        states.stop();
    }

    @Test
    public void subStateMachineStartedOnActionReplacesThePreviousOne() throws InterruptedException {
        DeferredFlow<Object, Object> parent = machine("p", String.class, block -> {
            block.onActionStartStateMachine(type(Integer.class),
                    (Function2<Object, Object, Object>) (action, state) -> counter((Integer) action), SHOW);
            return Unit.INSTANCE;
        });
        States states = new States(parent);
        assertEquals("p", states.next());
        dispatch(parent, 5);
        assertEquals("p5", states.next());
        dispatch(parent, "inc");
        assertEquals("p6", states.next());
        dispatch(parent, 5);
        assertEquals("p5", states.next());
        dispatch(parent, "inc");
        assertEquals("p6", states.next());
        states.none();
        states.stop();
    }

    @Test
    public void conditionLimitsTheBlockToTheStatesItAccepts() throws InterruptedException {
        DeferredFlow<Object, Object> machine = machine("a", String.class, block -> {
            block.configure((Function1<Object, Object>) s -> ((String) s).length() < 3, (Function1<ScriptContext, Unit>) inner -> {
                inner.register(type(String.class), ConflationMode.ORDERED,
                        (Function3<Object, StateHolder<String>, Continuation<Object>, Object>) (action, state, c) ->
                                state.map((Function1<Object, Object>) s -> s + "+", (byte) 0), 0, 0L, 0);
                return Unit.INSTANCE;
            }, 0f);
            return Unit.INSTANCE;
        });
        States states = new States(machine);
        assertEquals("a", states.next());
        dispatch(machine, "x");
        assertEquals("a+", states.next());
        dispatch(machine, "x");
        assertEquals("a++", states.next());
        // "a++" is too long: the block has stopped
        dispatch(machine, "x");
        states.none();
        states.stop();
    }

    @Test
    public void untilIdentityChangedFailsOnItsHiddenParameterName() {
        DeferredFlow<Object, Object> machine = new DeferredFlow<Object, Object>("a") {
        };
        // ConditionMatcher's constructor unscrambles a hidden (empty) name
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> machine.collectWith((Function1<EventPipeline, Unit>) spec -> {
            spec.on(type(String.class), (Function1<ScriptContext, Unit>) block -> {
                block.execute((Function1<Object, Object>) s -> s, (Function1<ScriptContext, Unit>) inner -> Unit.INSTANCE, 0L);
                return Unit.INSTANCE;
            }, 's', false, (short) 0);
            return Unit.INSTANCE;
        }, 'c'));
    }

    @Test
    public void errorsOfDispatchAndCollection() throws InterruptedException {
        DeferredFlow<Object, Object> machine = machine("a", String.class, block -> {
            block.register(type(String.class), ConflationMode.ORDERED,
                    (Function3<Object, StateHolder<String>, Continuation<Object>, Object>) (action, state, c) -> {
                        throw new IllegalArgumentException((String) action);
                    }, 0, 0L, 0);
            return Unit.INSTANCE;
        });
        // A dispatch before any collector; the message is the action between two hidden strings
        assertEquals("go", assertThrows(IllegalStateException.class, () -> dispatch(machine, "go")).getMessage());
        // A second spec
        assertThrows(IllegalStateException.class, () -> machine.collectWith((Function1<EventPipeline, Unit>) spec -> Unit.INSTANCE, 'c'));
        States states = new States(machine);
        assertEquals("a", states.next());
        // A second collector while the first collects
        assertThrows(IllegalStateException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(machine.getFlow(0f, false), (Continuation) c)));
        // A handler's error ends the collection with it; the counter is released, so a dispatch fails again
        dispatch(machine, "boom");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> states.job.join((Continuation) c));
        assertSame(IllegalArgumentException.class, causeOf(states.job).getClass());
        assertThrows(IllegalStateException.class, () -> dispatch(machine, "after"));
        // and a new collector may start
        assertEquals("a", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(machine.getFlow(0f, false), (Continuation) c)));
    }

    static Throwable causeOf(Job job) {
        Throwable cancellation = job.getCancellationException();
        return cancellation.getCause();
    }
}
