/*
 * Mutable per-task record: pending task, start time, retry count, its own queue and display info.
 */
package unnamed;

public final class TaskState {

    public PendingTask pendingTask;
    public long startTime = 0L;
    public int retryCount = 0;
    public final DrawNodeHolder queue = new DrawNodeHolder();
    public Display2 info;
}
