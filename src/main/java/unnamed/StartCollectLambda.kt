/*
 * Collects from the owner's state node with a CounterCollector. The collector shares three new
 * integer counters, each starting at 0, together with the owner.
 */
package unnamed

import kotlin.jvm.internal.Ref

class StartCollectLambda(
    val owner: RippleOverlayNode
) {

    suspend fun invoke(scope: CoroutineScope) {
        val ref = Ref.IntRef()
        val ref1 = Ref.IntRef()
        val ref2 = Ref.IntRef()
        val collector = CounterCollector(ref, ref1, ref2, owner)
        TaskNode.collect(owner.stateOwner.node, collector)
    }
}
