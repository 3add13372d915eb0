/*
 * Posts lifecycle events for a service to the front of a handler queue, wrapping each event in a
 * new task bound to one shared ActionQueue.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.LifecycleService;

public final class ServiceTaskPoster {
    public LauncherTask2 pendingTask;
    public final ActionQueue serviceHelper;
    public final Handler handler;

    public ServiceTaskPoster(LifecycleService lifecycleService) {
        serviceHelper = new ActionQueue(lifecycleService);
        // Handler() binds to the calling thread's Looper, so the constructor must run on a thread
        // that has one.
        handler = new Handler();
    }

    public final void postEvent(LifecycleEvent event) {
        LauncherTask2 pendingTask = this.pendingTask;
        // The previous task is run directly before the new one is posted, so an earlier event is
        // handled before a later one.
        if (pendingTask != null) {
            pendingTask.run();
        }
        LauncherTask2 task = new LauncherTask2(serviceHelper, event);
        this.pendingTask = task;
        handler.postAtFrontOfQueue(task);
    }
}
