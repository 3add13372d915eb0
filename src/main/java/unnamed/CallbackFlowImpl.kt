/*
 * Producer flow that requires its block to close the send channel: after inherited collection
 * runs, an open channel is reported as an illegal state, and create reuses the same block with new
 * context and buffer settings.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CallbackFlowImpl(
    val block: suspend SendScope.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: OverflowPolicy,
) : ProducerFlowBase(block, context, capacity, onBufferOverflow, 0) {

    override suspend fun collectTo(collector: SendScope) {
        super.collectTo(collector)
        // The cast assumes the collector is a SendScopeImpl; a closed channel ends collection
        // normally.
        if ((collector as SendScopeImpl).channel.isClosedForSend()) return

        Errors.illegalState("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
    }
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: OverflowPolicy
    ): ProducerFlow = CallbackFlowImpl(block, context, capacity, onBufferOverflow)
}
