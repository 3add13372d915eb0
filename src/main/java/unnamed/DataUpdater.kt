/*
 * Runs a one-time data update under a lock. It refuses once initialized is set, and passes the
 * current value to a suspend block. The result is written to the sink and stored only when it
 * differs from the held value. The lock is released in finally, even when the block throws.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

class DataUpdater(
    val dataStore: SuspendTaskLambda,
    val initialized: Ref.BooleanRef,
    val value: Ref.ObjectRef<Any?>,
    val mutex: DataSink
) {
    suspend fun update(t: Block): Any? {
        val lock = dataStore
        lock.acquire()
        try {
            if (initialized.element) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val current = value.element
            // The block is a compiled suspend lambda, so it runs with this call's continuation.
            val updated = suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> t.invoke(current, continuation) }
            if (updated != value.element) {
                mutex.write(updated)
                value.element = updated
            }
            return value.element
        } finally {
            lock.release(null)
        }
    }
}
