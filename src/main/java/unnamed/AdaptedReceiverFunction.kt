/*
 * Bound reference usable as a NodeItem -> Unit function; invoke casts the receiver to NodeVector
 * and calls its handle with the item.
 */
package unnamed

import kotlin.jvm.internal.AdaptedFunctionReference

class AdaptedReceiverFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function1<NodeItem, Unit> {
    override fun invoke(p1: NodeItem) {
        (receiver as NodeVector).handle(p1)
    }
}
