/*
 * Compose frame clock that suspends each withFrameNanos call until the main-thread Choreographer's
 * next frame, then resumes with onFrame's result for that frame time.
 */
package unnamed

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

object FrameClock : MonotonicFrameClock {
    @JvmField
    val choreographer: Choreographer = runBlocking(Dispatchers.Main.immediate) {
        Choreographer.getInstance()
    }

    override val key: CoroutineContext.Key<*>
        get() = MonotonicFrameClock.Key

    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
        suspendCancellableCoroutine { continuation ->
            val callback = Choreographer.FrameCallback { frameTimeNanos ->
                continuation.resume(onFrame(frameTimeNanos))
            }
            choreographer.postFrameCallback(callback)
            // Removing the callback on cancellation keeps onFrame from running for a cancelled
            // caller.
            continuation.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
        }
}
