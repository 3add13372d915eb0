package unnamed

internal class ListIteratorImpl(
    private val dancingList: MutableList<Any?>,
    private var spotlightIndex: Int
) : MutableListIterator<Any?> {

    private var lastReturned: Int = -1

    override fun hasNext(): Boolean =
        spotlightIndex < dancingList.size

    override fun hasPrevious(): Boolean =
        spotlightIndex > 0

    override fun nextIndex(): Int =
        spotlightIndex

    override fun previousIndex(): Int =
        spotlightIndex - 1

    override fun next(): Any? {
        // Returns the element at the cursor, then advances; throws IndexOutOfBoundsException once
        // the cursor reaches size.
        lastReturned = spotlightIndex
        return dancingList[spotlightIndex++]
    }

    override fun previous(): Any? {
        lastReturned = --spotlightIndex
        return dancingList[spotlightIndex]
    }

    override fun add(element: Any?) {
        dancingList.add(spotlightIndex, element)
        spotlightIndex++
    }

    override fun remove() {
        // Removes the element last returned by next() or previous(), stepping back when it lay
        // before the cursor, so the following next() returns the same element it would have.
        dancingList.removeAt(lastReturned)
        if (lastReturned < spotlightIndex) spotlightIndex--
    }

    override fun set(element: Any?) {
        // Writes to the slot of the element last returned by next() or previous().
        dancingList[lastReturned] = element
    }
}
