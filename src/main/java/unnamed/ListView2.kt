/*
 * Exposes a NodeVector as a MutableList<Any?> that keeps no state of its own. Reads and writes go
 * to the vector's items and size, and structural changes go through its append, insert, insertAll,
 * removeAt, removeItem and clearAll. Index reads, writes, removals and sublist ranges are checked
 * by ListRangeChecks first, while both insert paths hand the index to the vector as given.
 */
package unnamed

class ListView2(
    val backing: NodeVector
) : MutableList<Any?> {

    override val size: Int
        get() = backing.size

    override fun get(index: Int): Any? {
        // ListRangeChecks runs before items is read; the let body ignores the check's result.
        return ListRangeChecks.checkElementIndex(index, this).let {
            backing.items[index]
        }
    }

    override fun indexOf(element: Any?): Int {
        return backing.indexOfItem(element)
    }

    /**
     * Scans backing.items from size - 1 down to 0 with ==, so with equal values at 0 and 2 of a
     * size-3 list it returns 2; an empty list returns -1 without reading items.
     */
    override fun lastIndexOf(element: Any?): Int {
        val size = backing.size
        if (size <= 0) {
            return -1
        }
        val values = backing.items
        var index = size
        while (true) {
            val i1 = index - 1
            if (element == values[i1]) {
                return i1
            }
            index = i1
            if (index <= 0) {
                return -1
            }
        }
    }

     override operator fun set(
        index: Int,
        element: Any?
     ): Any? {
        // Writes in place and returns the replaced value; the size does not change.
        return ListRangeChecks.checkElementIndex(index, this).let {
            val old = backing.items[index]
            backing.items[index] = element
            old
        }
    }

     override fun add(element: Any?): Boolean {
        backing.append(element)
        return true
    }

    override fun contains(element: Any?): Boolean {
        return backing.containsItem(element)
    }

    /**
     * An empty elements collection returns true.
     */
    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (el in elements) {
            if (!backing.containsItem(el)) {
                return false
            }
        }
        return true
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        return backing.insertAll(backing.size, elements)
    }

     override fun add(index: Int, element: Any?) {
        backing.insert(index, element)
    }

     override fun removeAt(index: Int): Any? {
        return ListRangeChecks.checkElementIndex(index, this).let {
            backing.removeAt(index)
        }
    }

     override fun listIterator(): MutableListIterator<Any?> {
        return ListIteratorImpl(this, 0)
    }

    override fun addAll(
        index: Int,
        elements: Collection<Any?>
    ): Boolean {
        return backing.insertAll(index, elements)
    }

    override fun clear() {
        backing.clearAll()
    }

    /**
     * removeItem is called once per entry of elements, and the result is true only if the size
     * changed; an empty collection returns false without touching the vector.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean {
        if (!elements.isEmpty()) {
            val prefix = backing.size
            for (value in elements) {
                backing.removeItem(value)
            }
            if (prefix != backing.size) {
                return true
            }
        }
        return false
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        return ListIteratorImpl(
            owner = this,
            index
        )
    }

     override fun remove(element: Any?): Boolean {
        return backing.removeItem(element)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        val initialNums = backing.size
        // Walks from the end so removing index idx never shifts the indices still to be visited;
        // e.g. removing 2 of 4 leaves 0 and 1 in place.
        for (idx in initialNums - 1 downTo 0) {
            if (!elements.contains(backing.items[idx])) {
                backing.removeAt(idx)
            }
        }
        return initialNums != backing.size
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        return ListRangeChecks.checkRangeIndexes(this, fromIndex, toIndex).let {
            SubListView(
                this,
                fromIndex,
                toIndex
            )
        }
    }

    override fun iterator(): MutableIterator<Any?> {
        return ListIteratorImpl(this, 0)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmptyItems()
    }
}
