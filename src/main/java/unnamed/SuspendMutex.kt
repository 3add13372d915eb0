/*
 * Single-slot gate built on one AtomicReference: allocate claims an empty slot by storing PENDING,
 * free clears it to null, and await tries to swap PENDING for the caller's continuation.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendMutex : TaskStrategy() {
    val waiter = AtomicReference<Any?>(null)

    override fun allocate(owner: TaskContext): Boolean {
        val ref = this.waiter
        if (ref.get() != null) return false
        ref.set(ThemeUtil.PENDING)
        return true
    }

    override fun free(owner: TaskContext): Array<Continuation<*>?> {
        this.waiter.set(null)
        return Coroutines.EMPTY_CONTINUATIONS
    }

    suspend fun await() {
        suspendCancellableCoroutine<Unit> { cont ->
            val pending = ThemeUtil.PENDING
            while (true) {
                val lockedBy = this.waiter
                // The CAS succeeds only while the slot still holds PENDING; the coroutine then
                // stays suspended until some other code resumes the stored continuation.
                if (lockedBy.compareAndSet(pending, cont)) {
                    return@suspendCancellableCoroutine
                }
                val current = lockedBy.get()
                // A slot that is null or holds another continuation resumes the caller at once; if
                // it reads PENDING again after a failed CAS, the loop retries.
                if (current !== pending) {
                    cont.resumeWith(Result.success(Unit))
                    return@suspendCancellableCoroutine
                }
            }
        }
    }
}
