package unnamed;

/**
 * A named unit of work that a TaskQueue2 runs on the TaskRunner4's threads. execute returns the
 * delay in nanoseconds before it runs again, or -1 to run no more.
 */
public abstract class Task2 {
    public final String name;
    public final boolean cancelable;
    public TaskQueue2 queue;
    /** System.nanoTime() when it is due; -1 while it runs or is not scheduled. */
    public long deadline = -1L;

    public Task2(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long execute();

    /** Binds the task to queue; a task belongs to one queue only. */
    public final void initQueue(TaskQueue2 queue) {
        if (this.queue == queue) {
            return;
        }
        if (this.queue != null) {
            throw new IllegalStateException("task is in multiple queues");
        }
        this.queue = queue;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
