/*
 * Keeps only the latest value flowing downstream: each emit cancels the job launched for the
 * previous value, waits for it to end, then launches one for the new value in scope and stores it
 * in the shared job reference.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScopedFlowCollector(
    val job: Ref.ObjectRef<Job>,
    val scope: CoroutineScope,
    val owner: TransformingChannelFlow<*, *>,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        job.element?.run {
            cancel(LightweightCancellationException("Child of the scoped flow was cancelled"))
            join()
        }

        job.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            emitToDownstream(
                owner,
                downstream,
                value
            )
        }
    }
}
