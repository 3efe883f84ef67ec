package app.files

import app.engine.StateVector
import app.engine.newStateVector
import app.engine2.ActionChannel
import app.engine2.StateCondition
import app.reflect.ReflectClass
import app.scripts.Result
import app.flow.FlowBuilder
import app.flow.StateHolder
import app.pipeline.StateMachine
import app.flow.producerFlow
import app.flow2.StateMachineBase
import app.jobs.Task

class SubStateMachine<SubStateMachineState, SubStateMachineAction, InputState : S, ActionThatTriggeredStartingStateMachine : A, S, A>(
    private val it: StateCondition.Matcher2<S>,
    private val subMachine: (action: ActionThatTriggeredStartingStateMachine, state: InputState) -> StateMachine<SubStateMachineState, SubStateMachineAction>,
    private val actionClass: ReflectClass<out A>,
    private val actionMapper: (action: A) -> SubStateMachineAction,
    private val transform: (state: StateHolder<InputState>, subState: SubStateMachineState) -> Result<S>,
) : StateMachineBase<InputState, S, A>() {
    override fun createMatcher(): StateCondition.Matcher2<S> {
        return it
    }

    fun getSubStateMachine(): ReflectClass<out A> {
        return actionClass
    }

    override fun createFlow(getState: () -> S): FlowBuilder<Unit> {
        return producerFlow(FlowRunner(this, getState, null))
    }

    private class Session<S, A, ActionThatTriggeredStartingStateMachine> {

        private val lock: StateVector = newStateVector(false)

        private val entries: LinkedHashMap<ActionThatTriggeredStartingStateMachine, SessionEntry<S, A>> = LinkedHashMap()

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
