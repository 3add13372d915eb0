package unnamed

internal class ListIteratorImpl(
    private val dancingList: MutableList<Any?>,
    private var spotlightIndex: Int
) : MutableListIterator<Any?> {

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
        return dancingList[spotlightIndex++]
    }

    override fun previous(): Any? {
        return dancingList[--spotlightIndex]
    }

    override fun add(element: Any?) {
        dancingList.add(spotlightIndex, element)
        spotlightIndex++
    }

    override fun remove() {
        // Removes the element just before the cursor and steps back, so the following next()
        // returns the same element it would have.
        dancingList.removeAt(--spotlightIndex)
    }

    override fun set(element: Any?) {
        // Writes to the slot at the cursor itself.
        dancingList[spotlightIndex] = element
    }
}
