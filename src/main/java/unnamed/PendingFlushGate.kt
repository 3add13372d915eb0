/*
 * Delegates all FloatConverter calls to delegate and adds a mutex with two flags used to wait for
 * pending work.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

/**
 * 将 [FloatConverter] 的调用转发给 [delegate]，并借助 [gate] 协调等待。
 */
class PendingFlushGate(val delegate: FloatConverter) : FloatConverter by delegate {
    val gate = Mutex()
    var waiting: Boolean = false
    var pending: Boolean = false

    /** 获取 [gate]，然后清除两个标志。 */
    suspend fun awaitIdle() {
        // The gate is left locked, so a later flushPending with both flags clear suspends until
        // the gate is unlocked.
        gate.lock()
        pending = false
        waiting = false
    }

    /** 若两个标志都未设置，则先获取再释放 [gate]；返回 [pending]。 */
    suspend fun flushPending(): Boolean {
        if (pending || waiting) {
            // 已设置标志，无需等待。
        } else {
            gate.lock()
            gate.unlock(null)
        }
        return pending
    }
}
