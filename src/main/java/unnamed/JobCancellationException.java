package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    /**
     * Transient, so the job is left out if the exception is serialized.
     */
    public final transient CancellableJob job;

    public JobCancellationException(String str, CancellableJobImpl cancellableJobImpl) {
        super(str);
        this.job = cancellableJobImpl;
    }
}
