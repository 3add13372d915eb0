/*
 * Passes each emitted value and its continuation to a SuspendHandler. It returns the suspension
 * marker when the handler suspends and Unit otherwise, so any other result of the handler is
 * dropped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

public final class ForwardingFlowCollector implements FlowCollector {
    public final SuspendHandler delegate;

    public ForwardingFlowCollector(SuspendHandler jobHandle) {
        delegate = jobHandle;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object handleSuspend = this.delegate.handleSuspend(obj, continuation);
        if (handleSuspend == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // Returning the marker lets the coroutine machinery resume this emit later.
            return handleSuspend;
        }
        return Unit.INSTANCE;
    }
}
