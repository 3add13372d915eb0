/*
 * Dispatches both interfaces' calls to an untyped delegate, casting it by kind on every call; the
 * file suppression allows naming the internal ContinuationImpl type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function1

/**
 * Forwards calls to the wrapped delegate: [kind] 0 selects a [FlowRepository], any other value a [BufferedSourceWrapper].
 */
class SwitchDelegate(
    private val delegate: Any,
    private val kind: Int,
) : Continuation3, FlowCollector2 {
    override fun request(
        stateId: String, buyer: Function1<*, *>, continuation: ContinuationImpl
    ): Any? = when (kind) {
        // Arguments and the delegate's return value pass through unchanged; a kind that doesn't
        // match the delegate's class fails with ClassCastException.
        0 -> (delegate as FlowRepository).request(stateId, buyer, continuation)
        else -> (delegate as BufferedSourceWrapper).request(stateId, buyer, continuation)
    }

    override fun getFlow(): FlowState = when (kind) {
        0 -> (delegate as FlowRepository).state
        else -> (delegate as BufferedSourceWrapper).state
    }
}
