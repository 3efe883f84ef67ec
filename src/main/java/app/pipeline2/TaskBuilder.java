package app.pipeline2;

import java.util.ArrayList;

import app.core.Mapper;
import app.engine2.FlowRunner;
import kotlin.jvm.functions.Function3;
import app.pipeline.ConflationMode;
import app.pipeline.StateMachine;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.Flow;

/**
 * The body of an inState block: each call adds a factory that makes the block's FlowRunner
 * from the state the block starts in.
 */
public abstract class TaskBuilder {
    private final ArrayList entries = new ArrayList();

    public TaskBuilder() {
    }

    // Tells whether the machine's state belongs to this block
    public abstract Mapper.Predicate createEntryFactory(long key);

    public FlowRunner.Matcher createAdapter(Object key, boolean flag, int index) {
        Mapper.Predicate predicate = createEntryFactory(0L);
        return state -> predicate.accepts(state);
    }

    public final ArrayList collect(char marker, int index, short code) {
        return entries;
    }

    // onEnter: runs the handler once the state enters the block
    public final void onStart(Function2 handler, byte tag, char marker) {
        entries.add(new ActionFactory(this, handler));
    }

    // on<Action>: runs the handler for each action of the class, as the mode says
    public final void register(KClass actionClass, ConflationMode mode, Function3 handler, int index, long seed, int code) {
        entries.add(new FlowFactory(this, actionClass, mode, handler));
    }

    // collectWhileInState: runs the handler for each item of the flow
    public final void collectWhileInState(Flow flow, ConflationMode mode, Function3 handler) {
        entries.add(new PageBuilder(this, flow, mode, handler));
    }

    // collectWhileInState: the flow is built from the flow of states
    public final void collectWhileInState(Function1 flowBuilder, ConflationMode mode, Function3 handler) {
        entries.add(new PageRenderer(this, flowBuilder, mode, handler));
    }

    // onEnterStartStateMachine: starts the machine the factory makes from the state
    public final void onEnterStartStateMachine(Function1 factory, Function1 actionMapper, Function2 stateMapper) {
        entries.add(new PairFactory(this, factory, actionMapper, stateMapper));
    }

    public final void onEnterStartStateMachine(StateMachine stateMachine, Function2 stateMapper) {
        onEnterStartStateMachine(new HandleFactory(stateMachine), ValueTask.INSTANCE, stateMapper);
    }

    // onActionStartStateMachine: starts the machine the factory makes from each action of the class
    public final void onActionStartStateMachine(KClass actionClass, Function2 factory, Function1 actionMapper, Function2 stateMapper) {
        entries.add(new PageFetcher(this, factory, actionClass, actionMapper, stateMapper));
    }

    public final void onActionStartStateMachine(KClass actionClass, Function2 factory, Function2 stateMapper) {
        onActionStartStateMachine(actionClass, factory, SingletonTask.INSTANCE, stateMapper);
    }
}
