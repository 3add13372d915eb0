/*
 * Sets waiting for doWhat 0, 3 or unlisted values, pending for 1, 2 and 4–6, then signals the
 * gate.
 */
package unnamed

class FlagSetterCoroutine(val state: PendingFlushGate, val doWhat: Int) : suspend (WorkScope) -> Unit {

    override suspend fun invoke(scope: WorkScope) {
        when (doWhat) {
            0, 3 -> state.waiting = true
            1, 2, 4, 5, 6 -> state.pending = true
            else -> state.waiting = true
        }
        state.gate.signal(null)
    }
}
