package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface DelayScheduler {
    /**
     * Resumes continuation once delayMillis has elapsed.
     */
    void resumeAfterDelay(long delayMillis, ContinuationHolder continuation);

    DisposableHandle runAfterDelay(long delayMillis, Runnable block, CoroutineContext context);
}
