/*
 * A read-only two-way iterator over a StateList. Its position lives in a shared IntRef that holds
 * the index of the last element returned, with −1 before the first. next advances and then reads,
 * previous reads and then steps back, and every mutating call throws.
 */
package unnamed

import kotlin.jvm.internal.Ref

class StateListIterator(val index: Ref.IntRef, val list: StateList) :
    MutableListIterator<Any?> {
    override fun hasNext(): Boolean {
        // The index points at the last element returned, so with a size of 3 and an index of 2,
        // nothing is left.
        return index.element < list.size - 1
    }

    override fun hasPrevious(): Boolean {
        return index.element >= 0
    }

    override fun next(): Any? {
        val ref = index
        val nextIdx = ref.element + 1
        val stateList = list
        // The new index is checked against the size before it is stored into the shared ref.
        RectConverter.validateIndex(nextIdx, stateList.size)
        index.element = nextIdx

        val result = list[nextIdx]
        return result
    }

    override fun nextIndex(): Int {
        return index.element + 1
    }

    override fun previous(): Any? {
        val ref = index
        val currentIdx = ref.element
        val stateList = list
        RectConverter.validateIndex(currentIdx, stateList.size)
        index.element = currentIdx - 1
        // Returns the element at the current index and then steps back: an index of 1 returns
        // list[1] and leaves the index at 0.
        val result = list[currentIdx]
        return result
    }

    override fun previousIndex(): Int {
        return index.element
    }

    override fun add(element: Any?) {
        throw IllegalStateException("Cannot modify a state list through an iterator")
    }

    override fun remove() {
        throw IllegalStateException("Cannot modify a state list through an iterator")
    }

    override fun set(element: Any?) {
        throw IllegalStateException("Cannot modify a state list through an iterator")
    }
}
