package unnamed

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a coroutine with the outcome of the future it waits for (CommonUtils2.awaitFuture): a
 * cancelled future cancels the coroutine, a failed one resumes it with the cause.
 */
class FutureResumer(
    private val future: ListenableFuture<*>,
    private val continuation: CancellableContinuation<Any?>,
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.cancel()
            return
        }
        try {
            continuation.resume(Uninterruptibles.getUninterruptibly(future))
        } catch (e: ExecutionException) {
            continuation.resumeWithException(e.cause ?: e)
        }
    }
}
