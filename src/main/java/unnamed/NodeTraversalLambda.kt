/*
 * Walks the owner's node chain in order. For each node with kind bit 8, it makes a depth-first
 * pass over that node and its matching delegates, letting each TargetNode apply itself to holder's
 * current ConfigBuilder. A single matching delegate is followed directly, while several are held
 * on a vector and popped one at a time.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector

import kotlin.jvm.internal.Ref

/**
 * Walks the owner's node chain and lets every node flagged with kind bit 8 apply itself
 * to the configuration held in [holder], starting a fresh configuration when a node asks for it.
 * Delegating nodes are expanded; extra matches are kept on a vector and popped later.
 */
internal class NodeTraversalLambda(
    private val owner: LayoutNode2,
    private val holder: Ref.ObjectRef<ConfigBuilder>,
) : () -> Unit {
    override fun invoke() {
        val chain = owner.nodes
        // The tail's aggregate kind set is tested first, so a chain with no bit-8 node is not
        // walked at all.
        if ((chain.tail.aggregateKindSet and 8) != 0) {
            var node: ChainNode? = chain.head
            while (node != null) {
                if ((node.kindSet and 8) != 0) {
                    var child: ChainNode? = node
                    var vec: MutableVector<ChainNode>? = null
                    while (child != null) {
                        if (child is TargetNode) {
                            val wasTransparent = child.clearsDescendants()
                            if (wasTransparent) {
                                // A clearing node replaces holder.element with a new builder
                                // marked isClearing, so it and later nodes write to the new
                                // builder and not the earlier one.
                                holder.element = ConfigBuilder().also { it.isClearing = true }
                            }
                            if (child.mergesDescendants()) {
                                holder.element.isMerging = true
                            }
                            child.applyTo(holder.element)
                        } else if ((child.kindSet and 8) != 0 && child is DelegatingNode) {
                            var childCount = 0
                            var grandchild: ChainNode? = child.firstDelegate
                            while (grandchild != null) {
                                if ((grandchild.kindSet and 8) != 0) {
                                    childCount++
                                    if (childCount == 1) {
                                        child = grandchild
                                    } else {
                                        if (vec == null) vec = MutableVector<ChainNode>(16)
                                        if (child != null) { vec.add(child); child = null }
                                        vec.add(grandchild)
                                    }
                                }
                                grandchild = grandchild.nextDelegate
                            }
                            // With exactly one match the loop continues straight into it, without
                            // touching vec.
                            if (childCount == 1) continue
                        }
                        // Takes the next pending node from vec; the loop ends once child is null.
                        child = NodeVectors.pop(vec)
                    }
                }
                node = node.next
            }
        }
    }
}
