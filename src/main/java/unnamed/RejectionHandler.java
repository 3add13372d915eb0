package unnamed;

import java.util.concurrent.RejectedExecutionException;

/**
 * Told when FallbackExecutor's delegate refuses a command; the command is then dropped.
 */
public interface RejectionHandler {
    void onRejected(RejectedExecutionException e);
}
