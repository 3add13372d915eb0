package unnamed;

import androidx.compose.ui.node.LayoutModifierNode;

public final class DisposableLifecycleNode extends LayoutModifierNode {
    public TaskDispatcher mBinding;

    @Override
    public final boolean isDisposable() {
        return false;
    }

    @Override
    public final void onAttach() {
        // Removing before adding keeps the node in the queue at most once across repeated
        // attaches.
        TaskDispatcher taskDispatcher = this.mBinding;
        if (taskDispatcher != null) {
            taskDispatcher.queue.remove(this);
        }
        if (taskDispatcher != null) {
            taskDispatcher.queue.add(this);
        }
        this.mBinding = taskDispatcher;
    }

    @Override
    public final void onDetach() {
        // mBinding is kept, so a later attach registers the node again.
        TaskDispatcher taskDispatcher = this.mBinding;
        if (taskDispatcher != null) {
            taskDispatcher.queue.remove(this);
        }
    }
}
