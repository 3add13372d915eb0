/*
 * Process-wide LifecycleOwner singleton whose lifecycle is its ActionQueue registry; it counts
 * activities and dispatches lifecycle events to that registry.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    public Handler handler;
    public int startedCount = 0;
    public int resumedCount = 0;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final ActionQueue registry = new ActionQueue(this);
    public final TaskRunnable3 delayedPauseRunnable = new TaskRunnable3(this, 29);
    public final MultiTypeHolder initRunnable = new MultiTypeHolder(this, 22);

    /**
     * Acts only when the count steps from 0 to 1: after a sent pause it emits ON_RESUME and clears
     * the flag, otherwise it cancels the pause still pending on handler, which must be set by
     * then.
     */
    public final void onActivityStarted() {
        int i = this.resumedCount + 1;
        this.resumedCount = i;
        if (i == 1) {
            if (this.pauseSent) {
                this.registry.handleEvent(Lifecycle.Event.ON_RESUME);
                this.pauseSent = false;
            } else {
                Handler handler = this.handler;
                handler.removeCallbacks(this.delayedPauseRunnable);
            }
        }
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return this.registry;
    }
}
