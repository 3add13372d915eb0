/*
 * Suspend callback for a FragmentStateMachine whose mode picks the handler: mode 0 reacts to store
 * messages and any other mode collects the state flow into a sink. A ResultWrapper triggers a
 * reload when the current state is the same ThrowableState instance or EmptyHolder, while an
 * UpdateMessage goes to handleUpdate. Collection first offers the current state to the actor, then
 * collects the state through a DistinctStateCollector.
 */
package unnamed

import kotlin.jvm.internal.Ref

class StateFlowCollector(private val viewModel: FragmentStateMachine, private val mode: Int) {
    suspend operator fun invoke(value: Any?): Any? {
        return if (mode == 0) {
            collectItem(value as StoreMessage)
        } else {
            collectFlow(value as ValueSink)
        }
    }

    private suspend fun collectItem(item: StoreMessage): Any? {
        if (item is ResultWrapper) {
            val value = viewModel.state.value as StoreState
            if (value !is UninitializedState) {
                if (value is ThrowableState) {
                    // Reference equality: a reload happens only when the reported error is the
                    // very instance still held in state.
                    if (value === item.delegate) {
                        viewModel.reload()
                    }
                } else if (value == EmptyHolder) {
                    viewModel.reload()
                } else if (value is FinalState) {
                    // If throwIllegalState returns, this path yields null instead of Unit.
                    Logger3.throwIllegalState("Can't read in final state.")
                    return null
                }
            }
        } else if (item is UpdateMessage) {
            FragmentStateMachine.handleUpdate(viewModel, item)
        }
        return Unit
    }

    private suspend fun collectFlow(collector: ValueSink): Any? {
        val state = viewModel.state
        val value = state.value as StoreState
        if (value !is UninitializedState) {
            viewModel.actor.offer(ResultWrapper(value))
        }
        val transform = StateLambda(value, null, 15)
        // A ThrowingCollector's error is rethrown before collection starts, after the current
        // state has already been offered to the actor.
        if (collector is ThrowingCollector) {
            throw collector.error
        }
        val sink = SinkCollector(collector, 1)
        val emitted = Ref.BooleanRef()
        state.collect(DistinctStateCollector(emitted, sink, transform))
        return Unit
    }
}
