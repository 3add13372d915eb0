package unnamed

import androidx.compose.runtime.collection.MutableVector

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * The expected type of target depends on kind, and a mismatched target fails its cast with
 * ClassCastException. Any kind not matched below, including 29 and up, falls to the else branch,
 * which reads target as a CertificateChainHolder.
 */
class DispatchLambda3(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {

    /**
     * Kind is fixed to 4, so invoke returns rootValue. The Long argument is never read.
     */
    constructor(focusHost: FocusHost, ignored: Long) : this(focusHost, 4)

    operator override fun invoke(): Any? {
        return when (kind) {
            // True only when the parent coordinates exist and are attached and a popup content
            // size is known.
            28 -> {
                val jq = target as PopupHostView
                val hm = PopupHostView.parentCoordinates(jq)
                (if (hm != null && hm.isAttached()) hm else null) != null && jq.getPopupContentSize_bOM6tXw() != null
            }
            27 -> {
                // Groups the items by key; a key seen more than once maps to a list of its items.
                val items = (target as KeyedItemsSource).items
                // Sized to the item count, which is the most distinct keys there can be.
                val map = GroupingMap(items.size)
                for (index in 0..<items.size) {
                    val item = items[index] as KeyedItem
                    var entry: Any = item
                    val tag = item.tag
                    val id = item.id
                    // With a tag, the key pairs id and tag, so the same id under different tags
                    // lands in separate groups.
                    val key: Any = if (tag != null) CompositeKey(id, item.tag) else id
                    // A non-negative slot is the index of an existing key. A negative one is the
                    // bitwise inverse of the insert position: -3 gives 2 after inv().
                    val slot = map.findInsertIndex(key)
                    val absent = slot < 0
                    val existing = if (absent) null else map.values[slot]
                    // A key seen once stores the bare item. The second item turns it into a
                    // two-element list, and later items are appended to that list.
                    if (existing != null) {
                        if (existing is MutableList<*>) {
                            val list = existing as MutableList<Any?>
                            list.add(entry)
                            entry = list
                        } else {
                            entry = mutableListOf(existing, entry)
                        }
                    }
                    if (absent) {
                        val insertAt = slot.inv()
                        map.keys[insertAt] = key
                        map.values[insertAt] = entry
                    } else {
                        map.values[slot] = entry
                    }
                }
                GroupingMapView(map)
            }
            26 -> {
                val function = target as Function1<Any?, Any?>
                val scope = LayerCoordinator.sharedScope
                function.invoke(scope)
                // The outline is computed after the block runs, so it uses the shape, size,
                // direction and density the block left on the shared scope.
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
                Unit
            }
            25 -> {
                val wrapped = (target as LayerCoordinator).wrapped
                wrapped?.invalidateLayer()
                Unit
            }
            24 -> (target as ValueFactory).create()
            23 -> (target as ProviderHolder).provider as SourceHolder
            22 -> {
                val tracker = target as ModifierUpdateTracker
                val rootNodes = tracker.pendingNodeKinds
                val parentToChildrenMap = tracker.pendingNodes
                val rootNodesVector = tracker.pendingElementKinds
                tracker.scheduled = false

                // Shared by both loops, so a node reached from several pending entries is
                // refreshed only once.
                val visitedNodes = HashSet<DependentNode>()

                val layoutVector = tracker.pendingElements
                // pendingElements and pendingElementKinds are read in parallel by index, as are
                // pendingNodes and pendingNodeKinds. Detached entries are dropped without
                // invalidation.
                for (childIndex in 0..<layoutVector.size) {
                    val node = layoutVector.content[childIndex] as LayoutElement
                    val r = rootNodesVector.content[childIndex] as UpdateKind
                    val child = node.nodeChain.head
                    if (child.isAttached) {
                        ModifierUpdateTracker.invalidate(child, r, visitedNodes)
                    }
                }
                layoutVector.clear()
                rootNodesVector.clear()

                val referencesVector = parentToChildrenMap.content
                for (i in 0..<parentToChildrenMap.size) {
                    val node = referencesVector[i] as DependentNode
                    val r = rootNodes.content[i] as UpdateKind
                    if (!node.isAttached) continue
                    ModifierUpdateTracker.invalidate(node, r, visitedNodes)
                }
                parentToChildrenMap.clear()
                rootNodes.clear()

                // Refresh runs only after both pending queues have been cleared.
                visitedNodes.forEach { node: DependentNode -> node.refresh() }
            }
            21 -> BaseInputConnection((target as InputConnectionOwner).view, false)
            20 -> ScopedMap(target as MapSource, emptyMap())
            17 -> {
                val layoutDelegate = (target as LayoutElement).delegate
                // The lookahead pass is marked only when one exists.
                layoutDelegate.measurePass.needsLayout = true
                val lookahead = layoutDelegate.lookaheadPass
                if (lookahead != null) {
                    lookahead.needsLayout = true
                }
                Unit
            }
            2 -> {
                val snapshotState: MutableState<Boolean> = (target as ToggleOwner).toggleState
                snapshotState.value = !(snapshotState.value as Boolean)
                Unit
            }
            18 -> {
                val dn = target as MeasurePass
                val scopeManager = dn.layoutDelegate
                scopeManager.childIndex = 0
                val dependencyListForEach = scopeManager.element.children()
                for (j in 0..<dependencyListForEach.size) {
                    val childElement = dependencyListForEach.content[j] as LayoutElement
                    val childDelegate = childElement.delegate
                    val childPass = childDelegate.measurePass
                    // Each child's last place order is saved and reset to Int.MAX_VALUE, so any
                    // child not placed by placeChildren below keeps MAX_VALUE.
                    childPass.previousPlaceOrder = childPass.placeOrder
                    childPass.placeOrder = 0x7FFFFFFF
                    childPass.isPlaced = false
                    if (childPass.usage == 2) {
                        childPass.usage = 3
                    }
                }
                // The layoutStartArg and layoutEndArg phases bracket the placement work.
                dn.runPhase(SharedConstants.layoutStartArg)
                val coordinator = dn.coordinator()
                coordinator.layoutResult().placeChildren()
                val element = scopeManager.element
                val dependencyListForEach2 = element.children()
                for (j in 0..<dependencyListForEach2.size) {
                    val childElement = dependencyListForEach2.content[j] as LayoutElement
                    val childDelegate = childElement.delegate
                    val childPass = childDelegate.measurePass
                    // A changed place order makes the parent re-sort and relayout. A child still
                    // at MAX_VALUE was not placed in this pass and is marked not placed.
                    if (childPass.previousPlaceOrder != childElement.placeOrder()) {
                        element.invalidateOrder()
                        element.requestRelayout()
                        if (childElement.placeOrder() == 0x7FFFFFFF) {
                            childElement.delegate.measurePass.markNotPlaced()
                        }
                    }
                }
                dn.runPhase(SharedConstants.layoutEndArg)
                Unit
            }
            19 -> {
                val fn = target as LayoutDelegate
                val scopeManager = fn.requireElement()
                scopeManager.measureWith(fn.constraints)
                Unit
            }
            16 -> ((target as ImeHostRef).view as View).run {
                // "input_method" is the Context.INPUT_METHOD_SERVICE name.
                context.getSystemService("input_method") as InputMethodManager
            }
            15 -> ((target as ImeViewRef).view as View).run {
                context.getSystemService("input_method") as InputMethodManager
            }
            14 -> ValueMapper.map((target as SourceHolder).read())
            13 -> (target as DispatchLambda3).invoke() as LazyResult
            12 -> target as ResultValue
            // Only SSLPeerUnverifiedException becomes an empty list; other exceptions propagate.
            11 -> try {
                (target as Function0<*>).invoke() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any>()
            }
            10 -> {
                // Looks for the first focus target among this node's delegates, then among its children.
                val xl: TreeNode = target as FocusSearchNode
                val typeMask = SharedConstants.focusRequestArg
                var currentState: TreeNode? = xl.node
                var stack: MutableVector<TreeNode>? = null
                // First walks this node's delegate chain. Once it runs out, with currentState
                // null, the search moves to the child subtree.
                while (true) {
                    if (currentState == null) {
                        val self = xl.node
                        // A detached node raises illegalState and yields null rather than a
                        // Boolean.
                        if (!self.isAttached) {
                            Errors.illegalState("visitChildren called on an unattached node")
                            return null
                        }
                        // stops is used as a stack, so the search is depth-first, taking the last
                        // pushed entry first.
                        val stops = MutableVector<TreeNode>(16)
                        val c = self.child
                        if (c == null) {
                            NodeTraversal.addChildren(stops, self)
                        } else {
                            stops.add(c)
                        }
                        while (stops.isNotEmpty()) {
                            var stop: TreeNode? = stops.removeAt(stops.size - 1)
                            // A stop whose aggregateKinds lacks the 0x400 bit is not walked
                            // itself; its children are pushed instead.
                            if ((stop!!.aggregateKinds and 0x400) == 0) {
                                NodeTraversal.addChildren(stops, stop)
                                continue
                            }
                            while (stop != null) {
                                if ((stop.kinds and 0x400) != 0) {
                                    var leftAndRight: MutableVector<TreeNode>? = null
                                    while (stop != null) {
                                        if (stop is FocusTargetItem) {
                                            if (stop.fetchProperties().canFocus) {
                                                return FocusHost.requestFocusOf(stop) ?: false
                                            }
                                            return FocusActions.performRequest(stop, 7, typeMask)
                                        }
                                        // One matching delegate is followed in place. With several
                                        // matches, all are pushed and then popped
                                        // last-in-first-out.
                                        if ((stop.kinds and 0x400) != 0 && stop is DelegatingTreeNode) {
                                            var delegate: TreeNode? = stop.firstDelegate
                                            var n = 0
                                            while (delegate != null) {
                                                if ((delegate.kinds and 0x400) != 0) {
                                                    n++
                                                    if (n == 1) {
                                                        stop = delegate
                                                    } else {
                                                        if (leftAndRight == null) {
                                                            leftAndRight = MutableVector<TreeNode>(16)
                                                        }
                                                        if (stop != null) {
                                                            leftAndRight.add(stop)
                                                            stop = null
                                                        }
                                                        leftAndRight.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (n == 1) {
                                                continue
                                            }
                                        }
                                        stop = NodeTraversal.popOrNull(leftAndRight)
                                    }
                                    break
                                }
                                stop = stop.child
                            }
                        }
                        // No focus target was found anywhere below.
                        return false
                    }
                    val currentNode = currentState
                    if (currentNode !is FocusTargetItem) {
                        // Same delegate handling as in the child search: one 0x400 match is
                        // followed directly, several are stacked.
                        if ((currentNode.kinds and 0x400) != 0 && currentNode is DelegatingTreeNode) {
                            var delegate: TreeNode? = currentNode.firstDelegate
                            var n = 0
                            while (delegate != null) {
                                if ((delegate.kinds and 0x400) != 0) {
                                    n++
                                    if (n == 1) {
                                        currentState = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector<TreeNode>(16)
                                        }
                                        if (currentState != null) {
                                            stack.add(currentState)
                                            currentState = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (n == 1) {
                                continue
                            }
                        }
                        currentState = NodeTraversal.popOrNull(stack)
                        continue
                    }
                    // A target that cannot focus goes through performRequest. One that can asks
                    // the host directly, and a null answer counts as false.
                    if (!currentNode.fetchProperties().canFocus) {
                        return FocusActions.performRequest(currentNode, 7, typeMask)
                    }
                    return FocusHost.requestFocusOf(currentNode) ?: false
                }
            }
            9 -> ScaledValue(target as ValueSource, 0.0f)
            8 -> (target as DeferredValue).compute()
            7 -> {
                val holder = target as StatusHolder
                holder.status.value = StatusValue.DEFAULT
                Unit
            }
            6 -> {
                val p = target as LayerOwnerNode
                var cache = p.layerCache
                // The cache is created lazily and stored on the node so later calls reuse it.
                if (cache == null) {
                    cache = LayerCache()
                    p.layerCache = cache
                }
                // The graphics context is fetched from the owner only when missing, and the cache
                // is reset before it is attached.
                if (cache.graphicsContext == null) {
                    val graphicsContext = (NodeTraversal.requireOwner(p) as OwnerView).getGraphicsContext()
                    cache.reset()
                    cache.graphicsContext = graphicsContext
                }
                cache
            }
            5 -> {
                (target as ReferenceHolder).reference = null
                Unit
            }
            4 -> (target as FocusHostImpl).rootValue
            3 -> {
                UpdateDispatcher.dispatch(target as UpdateTarget)
                Unit
            }
            1 -> {
                // Cancels with a null cause.
                ScopeUtils.cancel((target as ScopeOwner).scope, null)
                Unit
            }
            0 -> {
                val callback = (target as CallbackHolder).callback
                callback.invoke()
                // Always yields true once the callback returns.
                true
            }

            else -> {
                // Every supplied element must be an X509Certificate, or the cast fails.
                val certificates = (target as CertificateChainHolder).certificates
                (certificates.supply() as Iterable<*>).map { it as X509Certificate }
            }
        }
    }
}
