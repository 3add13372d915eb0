/*
 * Abstract source of a Task built from an int attempt, a long delay in milliseconds and an
 * Exception.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public abstract class TaskFactory {

    public abstract Task createTask(int attempt, long delayMillis, Exception exception);
}
