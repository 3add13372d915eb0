/*
 * Builds a gesture handler that consumes the first down, resets the sink, runs block unless it is
 * defaultState, then waits for release: a release calls sink.release, and a cancellation or
 * timeout calls sink.cancel.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun TimeoutFetcher(
    scope: CoroutineScope,
    block: suspend PendingFlushGate.(PointerChange) -> Unit,
    session: Session,
    sink: PendingFlushGate
): suspend GestureScope.() -> Unit = {
    val down = awaitFirstDown()
    down.consume()
    scope.launch { sink.reset() }
    if (block !== defaultState) {
        // Launched rather than awaited, so block runs alongside the wait for release.
        scope.launch { block(sink, down) }
    }
    var up: PointerChange? = null
    try {
        // Half of Long.MAX_VALUE: waits for the release without a practical time limit.
        up = withTimeout(Long.MAX_VALUE / 2) { waitForUpOrCancellation() }
        if (up == null) {
            scope.launch { sink.cancel() }
        } else {
            up.consume()
            scope.launch { sink.release() }
        }
    } catch (e: PointerTimeoutException) {
        consumeUntilUp()
        scope.launch { sink.cancel() }
    }
    if (up != null) {
        // Only a completed release reaches onTap.
        session.listener.onTap()
    }
}
