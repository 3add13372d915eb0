/*
 * Compose node that adds itself to a TaskDispatcher's queue while attached, leaves it on detach,
 * and can ask its parent to bring its bounds into view. mBinding must be set before attach for
 * registration to happen; while it is null both lifecycle hooks do nothing.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewChildNode;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DisposableLifecycleNode extends BringIntoViewChildNode {
    public TaskDispatcher mBinding;

    public final boolean isDisposable() {
        return false;
    }

    @Override
    public final void onAttach() {
        TaskDispatcher taskDispatcher = this.mBinding;
        if (taskDispatcher != null) {
            // Removing before adding means a re-attach does not leave the node in the queue twice.
            taskDispatcher.queue.remove(this);
        }
        if (taskDispatcher != null) {
            taskDispatcher.queue.add(this);
        }
        this.mBinding = taskDispatcher;
    }

    @Override
    public final void onDetach() {
        TaskDispatcher taskDispatcher = this.mBinding;
        if (taskDispatcher != null) {
            taskDispatcher.queue.remove(this);
        }
    }

    /** Asks the parent to scroll this node's bounds (or the whole node when null) into view; unplaced nodes do nothing. */
    public final Object bringIntoView(Rect bounds, Continuation<? super Unit> completion) {
        LayoutCoordinates coordinates = getLayoutCoordinates();
        if (coordinates == null) {
            return Unit.INSTANCE;
        }
        return getParent().bringChildIntoView(coordinates, () -> bounds, completion);
    }
}
