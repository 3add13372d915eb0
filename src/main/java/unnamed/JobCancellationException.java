/*
 * CancellationException that carries the Job it concerns, given at construction.
 */
package unnamed;

import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    /**
     * Marked transient, so the job is left out when the exception is serialized.
     */
    public final transient Job job;

    public JobCancellationException(String str, Job cancellableJobImpl) {
        super(str);
        this.job = cancellableJobImpl;
    }
}
