/*
 * Runs a suspending block under a deadline. runWithTimeout schedules a timeout through the
 * context's delay support, ties its handle to the coroutine's completion, and starts the block
 * with the DeadlineCoroutine as receiver. It then returns the block's value directly or suspends.
 * withTimeout first converts its argument with CoroutineDelayHelper.toMillis.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun runWithTimeout(timeMillis: Long, block: suspend DeadlineCoroutine.() -> Any?): Any? {
    // A zero or negative limit throws before any coroutine is made or the block is started.
    if (timeMillis <= 0L) {
        throw TimedOutException("Timed out immediately", null)
    }
    return suspendCoroutineUninterceptedOrReturn { completion ->
        val coroutine = DeadlineCoroutine(timeMillis, completion)
        val handle = CoroutineDelayHelper.delayOf(coroutine.continuation.context)
            .scheduleTimeout(coroutine.timeMillis, coroutine, coroutine.context)
        ArraySetUtils.disposeOnCompletion(coroutine, CancelHandler(handle, 0))
        var result: Any?
        try {
            result = block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
        } catch (e: Throwable) {
            // An exception thrown while starting the block becomes an exceptional result, so it
            // goes through tryComplete like any other outcome.
            result = ExceptionalResult(false, e)
        }
        if (result === COROUTINE_SUSPENDED) {
            result = COROUTINE_SUSPENDED
        } else {
            val state = coroutine.tryComplete(result)
            // While the coroutine still waits for its children, the call suspends instead of
            // returning a value.
            if (state === JobStates.WAITING_CHILDREN) {
                result = COROUTINE_SUSPENDED
            } else if (state is ExceptionalResult) {
                val cause = state.cause
                // Only a timeout raised by this coroutine is swallowed; anything else propagates
                if (cause !is TimedOutException || cause.owner !== coroutine) {
                    throw cause
                }
                if (result is ExceptionalResult) {
                    throw result.cause
                }
            } else {
                result = JobStates.unbox(state)
            }
        }
        result
    }
}

suspend fun withTimeout(timeout: Long, block: suspend DeadlineCoroutine.() -> Any?): Any? {
    return runWithTimeout(CoroutineDelayHelper.toMillis(timeout), block)
}
