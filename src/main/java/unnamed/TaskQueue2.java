package unnamed;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

/**
 * A queue of the TaskRunner4: its tasks run one at a time, in the order they are due. All state
 * is guarded by the runner's lock.
 */
public final class TaskQueue2 {
    public final TaskRunner4 runner;
    public final String name;
    /** The scheduled tasks, soonest first. */
    public final ArrayList tasks = new ArrayList();
    public Task2 activeTask;
    /** Set when the running task was cancelled; it is then not rescheduled. */
    public boolean flagged;
    /** Set after shutdown: no task is accepted any more. */
    public boolean cancelled;

    public TaskQueue2(TaskRunner4 runner, String name) {
        this.runner = runner;
        this.name = name;
    }

    /** Schedules task to run delayNanos from now. A cancelable task is dropped after shutdown. */
    public final void post(Task2 task, long delayNanos) {
        synchronized (this.runner) {
            if (this.cancelled) {
                if (task.cancelable) {
                    return;
                }
                throw new RejectedExecutionException();
            }
            if (complete(task, delayNanos, false)) {
                this.runner.kickQueue(this);
            }
        }
    }

    /**
     * Puts task in the list, due delayNanos from now; a task already there keeps the earlier due
     * time. True when it became the first task, so the runner must look again.
     */
    public final boolean complete(Task2 task, long delayNanos, boolean recurrence) {
        task.initQueue(this);
        long now = System.nanoTime();
        long due = now + delayNanos;
        int existing = this.tasks.indexOf(task);
        if (existing != -1) {
            if (task.deadline <= due) {
                return false;
            }
            this.tasks.remove(existing);
        }
        task.deadline = due;
        int insertAt = -1;
        for (int i = 0; i < this.tasks.size(); i++) {
            if (((Task2) this.tasks.get(i)).deadline - now > delayNanos) {
                insertAt = i;
                break;
            }
        }
        if (insertAt == -1) {
            insertAt = this.tasks.size();
        }
        this.tasks.add(insertAt, task);
        return insertAt == 0;
    }

    /** Cancels the running task and drops the scheduled cancelable tasks; true if any was dropped. */
    public final boolean release() {
        Task2 active = this.activeTask;
        if (active != null && active.cancelable) {
            this.flagged = true;
        }
        boolean dropped = false;
        for (int i = this.tasks.size() - 1; i >= 0; i--) {
            if (((Task2) this.tasks.get(i)).cancelable) {
                dropped = true;
                this.tasks.remove(i);
            }
        }
        return dropped;
    }

    /** Accepts no more tasks and cancels what can be cancelled. */
    public final void shutdown() {
        synchronized (this.runner) {
            this.cancelled = true;
            if (release()) {
                this.runner.kickQueue(this);
            }
        }
    }

    @Override
    public String toString() {
        return this.name;
    }
}
