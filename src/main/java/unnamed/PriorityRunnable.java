package unnamed;

import android.os.Process;

/**
 * Runs a task after adjusting the current thread: mode 0 uses background priority,
 * any other mode names the thread and uses default priority.
 */
public final class PriorityRunnable implements Runnable {
    public final int mode;
    public final Runnable task;

    public PriorityRunnable(Runnable task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The priority is set on the running thread and is not restored after the task.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                task.run();
                return;
            default:
                // The name and default priority also stay on the thread after the task returns.
                Thread.currentThread().setName("JavaCronetEngine");
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                task.run();
        }
    }
}
