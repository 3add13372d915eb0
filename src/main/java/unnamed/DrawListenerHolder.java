package unnamed;

import android.view.ViewTreeObserver;

import com.r.launcher.Launcher;

/**
 * A draw listener on the launcher's workspace that takes itself off after the first draw
 * (TaskRunnable2 kind 23 removes it outside the draw pass) and then runs its task.
 */
public final class DrawListenerHolder implements ViewTreeObserver.OnDrawListener {
    public final Launcher launcher;
    public final Runnable task;
    private boolean drawn;

    public DrawListenerHolder(Launcher launcher, Runnable task) {
        this.launcher = launcher;
        this.task = task;
    }

    @Override
    public void onDraw() {
        if (drawn) {
            return;
        }
        drawn = true;
        launcher.workspace.post(new TaskRunnable2(23, this, this));
        if (task != null) {
            launcher.workspace.post(task);
        }
    }
}
