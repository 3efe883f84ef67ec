/*
 * Runs nested state machines inside an outer one. Each collection of the outer action flow gets
 * its own Session, and each action of actionClass that arrives while the matcher it accepts the
 * current state starts a sub machine built by subMachine. Other actions are mapped by actionMapper
 * and sent into every running sub machine's ActionChannel, where a forwarding coroutine dispatches
 * them. Each sub state is combined with the outer state through transform and sent downstream. The
 * Session map, guarded by one mutex, is shared by the collecting coroutine, which registers
 * entries, and the sub machine jobs, which remove their own entry when their flow ends.
 */
package app.files

import kotlinx.coroutines.sync.Mutex as StateVector
import kotlinx.coroutines.sync.Mutex as newStateVector
import app.engine2.ActionChannel
import app.engine2.StateCondition
import kotlin.reflect.KClass as ReflectClass
import app.scripts.Result
import kotlinx.coroutines.flow.Flow as FlowBuilder
import app.pipeline.StateHolder
import app.pipeline.StateMachine
import kotlinx.coroutines.flow.channelFlow as producerFlow
import app.flow2.StateMachineBase
import kotlinx.coroutines.Job as Task
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The casts to InputState and ActionThatTriggeredStartingStateMachine are unchecked, so the
 * matcher it and actionClass must only let through values of those narrower types.
 */
class SubStateMachine<SubStateMachineState, SubStateMachineAction, InputState : S, ActionThatTriggeredStartingStateMachine : A, S, A : Any>(
    private val it: StateCondition.Matcher<S>,
    private val subMachine: (action: ActionThatTriggeredStartingStateMachine, state: InputState) -> StateMachine<SubStateMachineState, SubStateMachineAction>,
    private val actionClass: ReflectClass<out A>,
    private val actionMapper: (action: A) -> SubStateMachineAction,
    private val transform: (state: StateHolder<InputState>, subState: SubStateMachineState) -> Result<S>,
) : StateMachineBase<InputState, S, A>() {
    override fun createMatcher(): StateCondition.Matcher<S> {
        return it
    }

    fun getSubStateMachine(): ReflectClass<out A> {
        return actionClass
    }

    /**
     * channelFlow runs FlowRunner.invoke once per collector, so each collector gets a fresh
     * Session and its own sub machines.
     */
    override fun createFlow(getState: () -> S): FlowBuilder<Result<S>> {
        return producerFlow(FlowRunner(this, getState, null))
    }

    // Starts a sub state machine for each action of the class while the state matches, hands the
    // other actions (mapped) to the running ones and sends the state change made from each sub state
    private class FlowRunner<SubStateMachineState, SubStateMachineAction, InputState : S, ActionThatTriggeredStartingStateMachine : A, S, A : Any>(
        private val owner: SubStateMachine<SubStateMachineState, SubStateMachineAction, InputState, ActionThatTriggeredStartingStateMachine, S, A>,
        private val getState: () -> S,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    ) : suspend (ProducerScope<Result<S>>) -> Unit {

        override suspend fun invoke(scope: ProducerScope<Result<S>>) {
            val session = Session<SubStateMachineState, SubStateMachineAction, ActionThatTriggeredStartingStateMachine>()
            owner.baseFlow(0, 0).collect { action ->
                if (owner.actionClass.isInstance(action)) {
                    val state = getState()
                    // The state is read when the action arrives; a starting action that comes
                    // while the state does not match is dropped and starts nothing.
                    if (owner.it.matches(state)) {
                        @Suppress("UNCHECKED_CAST")
                        start(scope, session, action as ActionThatTriggeredStartingStateMachine, state as InputState)
                    }
                } else {
                    // Every other action is mapped, even when no sub machine is running, in which
                    // case the mapped action reaches none.
                    val mapped = owner.actionMapper(action)
                    session.forEachStateMachine { _, actionChannel -> actionChannel.channel.send(mapped) }
                }
            }
        }

        private suspend fun start(
            scope: ProducerScope<Result<S>>,
            session: Session<SubStateMachineState, SubStateMachineAction, ActionThatTriggeredStartingStateMachine>,
            action: ActionThatTriggeredStartingStateMachine,
            state: InputState,
        ) {
            val stateMachine = owner.subMachine(action, state)
            val actionChannel = ActionChannel()
            // The sub machine's states are collected first: it takes no action before it has a collector
            val job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                val forwarding = launch {
                    for (subAction in actionChannel.channel) {
                        // dispatch is called with the raw continuation, so the loop reads the next
                        // action only after this call returns a value or resumes the continuation,
                        // keeping one dispatch at a time per sub machine.
                        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> stateMachine.dispatch(subAction, continuation, 0f, 0f) }
                    }
                }
                stateMachine.getFlow(0f, false).collect { subState ->
                    val current = getState()
                    // Sub states that arrive while the outer state no longer matches are dropped,
                    // but the sub machine's collection keeps running.
                    if (owner.it.matches(current)) {
                        @Suppress("UNCHECKED_CAST")
                        scope.send(owner.transform(StateHolder(current as InputState), subState as SubStateMachineState))
                    }
                }
                // The forwarding child would otherwise loop on the channel forever and keep this
                // job from completing once the sub flow has ended.
                forwarding.cancel(null)
                session.removeEntry(stateMachine)
            }
            // Keys compare by equals, so an action equal to an earlier one replaces that entry and
            // cancels its job.
            session.register(action, stateMachine, actionChannel, job)
        }
    }

    /**
     * Here S and A are the sub machine's state and action types, not the outer machine's.
     */
    private class Session<S, A, ActionThatTriggeredStartingStateMachine> {

        private val lock: StateVector = newStateVector(false)

        /**
         * Insertion order fixes the order in which running machines receive mapped actions;
         * putting an existing key again keeps its original position.
         */
        private val entries: LinkedHashMap<ActionThatTriggeredStartingStateMachine, SessionEntry<S, A>> = LinkedHashMap()

        /**
         * The lock is held while block runs, so a block that suspends in send makes register and
         * removeEntry wait until it finishes.
         */
        suspend inline fun forEachStateMachine(block: suspend (StateMachine<S, A>, ActionChannel) -> Unit) {
            lock.lock(null)
            try {
                for (entry in entries.values) {
                    block(entry.stateMachine, entry.actionChannel)
                }
            } finally {
                lock.unlock(null)
            }
        }

        suspend fun register(
            action: ActionThatTriggeredStartingStateMachine,
            stateMachine: StateMachine<S, A>,
            actionChannel: ActionChannel,
            job: Task,
        ) {
            lock.lock(null)
            try {
                // A previous sub state machine started by the same action gets cancelled
                entries[action]?.job?.cancel(null)
                entries[action] = SessionEntry(stateMachine, job, actionChannel)
            } finally {
                lock.unlock(null)
            }
        }

        suspend fun removeEntry(stateMachine: StateMachine<S, A>): SessionEntry<S, A>? {
            lock.lock(null)
            try {
                // Entries are matched by identity of the state machine
                val key = entries.entries.firstOrNull { it.value.stateMachine === stateMachine }?.key
                // Returns null when no entry holds this machine; otherwise returns the removed
                // entry.
                return if (key != null) entries.remove(key) else null
            } finally {
                lock.unlock(null)
            }
        }

        suspend fun countEntries(): Int {
            lock.lock(null)
            try {
                return entries.size
            } finally {
                lock.unlock(null)
            }
        }

        data class SessionEntry<S, A>(
            val stateMachine: StateMachine<S, A>,
            val job: Task,
            val actionChannel: ActionChannel,
        )
    }
}
