/*
 * Adapts a TaskNode into a cancellable flow. Collecting hands the node, the collector and the
 * continuation to TaskNode.collectInto. Fusing with a new context, capacity or overflow policy is
 * delegated to LiveEffects.fuseFlow with this wrapper.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowWrapper implements ItemPredicate, SharedFlowCollector2, CancellableFlow {
    public final TaskNode flow;

    public FlowWrapper(TaskNode flow) {
        this.flow = flow;
    }

    @Override
    public SharedFlowCollector2 fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return LiveEffects.fuseFlow(this, context, capacity, onBufferOverflow);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return TaskNode.collectInto(this.flow, collector, continuation);
    }
}
