/*
 * A single function object whose behaviour is chosen by mode. Mode 0 appends node entries to a
 * ChildNodeList, and mode 1 places a measured child shifted by offset. Any other mode inserts a
 * collection into a list at offset. The secondary constructor passes mode 2, so it always builds
 * the insert case.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ElementInsertLambda(val offset: Int, val mode: Int, val source: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = p1 as ChildNodeList
                val state = (source as WidgetSession).state
                val snapshot = MiscUtils.currentSnapshot()
                val observer = snapshot?.readObserver()
                val previous = MiscUtils.makeCurrentNonObservable(snapshot)
                MiscUtils.restoreSnapshotObserver(snapshot, previous, observer)
                // Two entries are added, at positions offset and offset + 1, both for the same
                // holder node. If the node is null, nothing is added.
                for (index in 0 until 2) {
                    val position = offset + index
                    val duration = TimingDefaults.DEFAULT_DURATION
                    val holder = scope.holder
                    val node = holder.node
                    if (node != null) {
                        val params = holder.params
                        scope.entries.add(NodeEntry(node, position, duration, params))
                    }
                }
                return Unit
            }

            1 -> {
                // The child goes to x 0 and y -offset, so an offset of 12 places it at y -12.
                LayoutPlacer.placeAt(p1 as LayoutPlacer, source as MeasuredChild, 0, -offset)
                return Unit
            }

            else -> {
                // Returns true from addAll when source was not empty. offset must lie between 0
                // and the list size inclusive.
                return (p1 as MutableList<Any?>).addAll(offset, source as Collection<Any?>)
            }
        }
    }

    // Inserts all of [source] into the list at [offset].
    constructor(offset: Int, source: Collection<*>) : this(offset, 2, source) {}
}
