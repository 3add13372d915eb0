/*
 * Declares two delay operations: resuming a cancellable continuation after a delay in
 * milliseconds, and running a block later while returning a disposable handle.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

public interface DelayScheduler {
    void resumeAfterDelay(long delayMillis, CancellableContinuation continuation);

    DisposableHandle runAfterDelay(long delayMillis, Runnable block, CoroutineContext context);
}
