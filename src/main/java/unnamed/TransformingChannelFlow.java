/*
 * Channel-backed flow that applies a three-argument transform to an upstream SharedFlowCollector2.
 * collect runs a TransformCollectBlock inside a coroutine scope and gives it this flow and the
 * downstream collector. fuse rebuilds the flow with the same transform and upstream but with a new
 * context, capacity and overflow policy.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

public final class TransformingChannelFlow extends ChannelFlow {
    public final Function3 transform;

    public TransformingChannelFlow(Function3 transform, SharedFlowCollector2 sharedFlowCollector2, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        super(capacity, bufferOverflow, sharedFlowCollector2, coroutineContext);
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        TransformCollectBlock block = new TransformCollectBlock(this, flowCollector, null);
        Object object = CoroutineScopes.coroutineScope(block, continuation);
        // Returns the suspension marker as is so the caller suspends; any other result means the
        // scope finished without suspending, and Unit is returned.
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return object;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final ChannelFlowBase fuse(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
        // this.flow is the upstream held by the ChannelFlow base, so fusing keeps the same source.
        return new TransformingChannelFlow(this.transform, this.flow, coroutineContext, capacity, bufferOverflow);
    }
}
