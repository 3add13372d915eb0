/*
 * Keeps a set as two parallel arrays, element hash codes and the elements, where only the first
 * size slots are live. ArraySetUtils.indexOf finds an element's slot, or, when the element is
 * absent, returns the bitwise complement of the slot it should go in. add and removeAt make every
 * structural change, growing or shrinking the arrays and shifting tails. The bulk, search and
 * iterator paths are built on them and on contains. Each mutating step records size and compares
 * it again before committing, passing a mismatch to ApiCompat2.throwConcurrentModification.
 */
package unnamed

class ArraySet(capacity: Int) : MutableSet<Any?> {

    // Parallel arrays: hash codes and the elements they belong to
    @JvmField var hashes: IntArray = ArraySetUtils.EMPTY_INTS   // hash codes
    @JvmField var values: Array<Any?> = ArraySetUtils.EMPTY_OBJECTS // actual elements

    // Active element count
    override var size: Int = 0

    /**
     * A capacity of zero or less keeps the shared empty arrays, so no allocation happens until the
     * first add.
     */
    init {
        if (capacity > 0) {
            hashes = IntArray(capacity)
            values = arrayOfNulls<Any>(capacity)
        }
    }

    override fun add(element: Any?): Boolean {
        val currentSize = size
        val hash: Int
        val index: Int
        if (element == null) {
            hash = 0
            index = ArraySetUtils.indexOf(this, null, 0)
        } else {
            hash = element.hashCode()
            index = ArraySetUtils.indexOf(this, element, hash)
        }
        if (index >= 0) return false

        // An absent element comes back as a negative index, and inverting it gives the insertion
        // slot, e.g. -3 becomes 2.
        val insertAt = index.inv()

        // Grow if at capacity
        val oldHashCapacity = hashes.size
        if (currentSize >= oldHashCapacity) {
            // Capacity grows 0 to 4, 4 to 8, then by half: 8 to 12, 12 to 18.
            val newCapacity = when {
                currentSize >= 8 -> currentSize + (currentSize shr 1)
                currentSize >= 4 -> 8
                else -> 4
            }
            val oldHashes = hashes
            val oldValues = values

            hashes = IntArray(newCapacity)
            values = arrayOfNulls<Any>(newCapacity)

            // size is read again after allocating; if it has changed, the copied arrays would no
            // longer match the count.
            if (currentSize != size) {
                ApiCompat2.throwConcurrentModification()
                return false
            }

            // Copy existing entries
            if (hashes.isNotEmpty()) {
                oldHashes.copyInto(hashes)
                oldValues.copyInto(values)
            }
        }

        // Make room if inserting in the middle
        if (insertAt < currentSize) {
            // Shifts the tail one slot right within the same array, freeing insertAt and keeping
            // the order indexOf relies on.
            hashes.copyInto(hashes, destinationOffset = insertAt + 1, startIndex = insertAt, endIndex = currentSize)
            values.copyInto(values, destinationOffset = insertAt + 1, startIndex = insertAt, endIndex = currentSize)
        }

        if (currentSize == size) {
            if (insertAt < hashes.size) {
                hashes[insertAt] = hash
                values[insertAt] = element
                size = currentSize + 1
                return true
            }
        }
        ApiCompat2.throwConcurrentModification()
        return false
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        // Room is reserved for the case where every element is new, so the add calls below need
        // not each grow; duplicates just leave spare slots.
        val newSize = size + elements.size
        val startSize = size
        val oldHashes = hashes
        if (oldHashes.size < newSize) {
            val oldValues = values
            hashes = IntArray(newSize)
            values = arrayOfNulls<Any>(newSize)
            if (startSize > 0) {
                oldHashes.copyInto(hashes, endIndex = startSize)
                oldValues.copyInto(values, endIndex = size)
            }
        }
        if (size != startSize) {
            ApiCompat2.throwConcurrentModification()
            return false
        }
        var changed = false
        val iter = elements.iterator()
        while (iter.hasNext()) {
            // add runs for every element, and the result is true if any single call inserted.
            changed = changed or add(iter.next())
        }
        return changed
    }

    fun removeAt(index: Int): Any? {
        val currentSize = size
        val item = values[index]
        // Removing the only element drops the arrays entirely through clear.
        if (currentSize <= 1) {
            clear()
            return item
        }

        val newSize = currentSize - 1
        val oldHashes = hashes
        val oldValues = values

        // The arrays are kept when capacity is at most 8 or at least a third is still used;
        // otherwise they shrink, e.g. capacity 30 holding 9 gets 9 + 4 = 13 slots, and 8 or fewer
        // elements get 8.
        if (oldHashes.size <= 8 || currentSize >= oldHashes.size / 3) {
            // In-place shift
            if (index < newSize) {
                hashes.copyInto(hashes, destinationOffset = index, startIndex = index + 1, endIndex = currentSize)
                values.copyInto(values, destinationOffset = index, startIndex = index + 1, endIndex = currentSize)
            }
            // Nulls the vacated slot so the removed element is not kept reachable; the stale hash
            // there lies past size and is ignored.
            values[newSize] = null
        } else {
            // Shrink
            val newCapacity = if (currentSize > 8) currentSize + (currentSize shr 1) else 8
            hashes = IntArray(newCapacity)
            values = arrayOfNulls<Any>(newCapacity)
            // The new arrays are filled in two runs, the part before index and the part after it,
            // which skips the removed entry.
            if (index > 0) {
                oldHashes.copyInto(hashes, endIndex = index)
                oldValues.copyInto(values, endIndex = index)
            }
            if (index < newSize) {
                oldHashes.copyInto(hashes, destinationOffset = index, startIndex = index + 1, endIndex = currentSize)
                oldValues.copyInto(values, destinationOffset = index, startIndex = index + 1, endIndex = currentSize)
            }
        }

        // The committed size is written only if no other change happened while the arrays were
        // being rebuilt.
        if (currentSize == size) {
            size = newSize
            return item
        }
        ApiCompat2.throwConcurrentModification()
        return null
    }

    override fun clear() {
        if (size != 0) {
            // Shared empty arrays replace the old ones instead of nulling slots, so the old
            // storage can be released.
            hashes = ArraySetUtils.EMPTY_INTS
            values = ArraySetUtils.EMPTY_OBJECTS
            size = 0
        }
        if (size != 0) ApiCompat2.throwConcurrentModification()
    }

    override fun contains(element: Any?): Boolean {
        val index = if (element == null) {
            ArraySetUtils.indexOf(this, null, 0)
        } else {
            ArraySetUtils.indexOf(this, element, element.hashCode())
        }
        return index >= 0
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        val iter = elements.iterator()
        while (iter.hasNext()) {
            if (!contains(iter.next())) return false
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any Set of the same size is equal if it contains every element here; a
        // NullPointerException or ClassCastException from its contains counts as not equal.
        if (other !is Set<*>) return false
        if (size == other.size) {
            try {
                var i = 0
                while (i < size) {
                    if (!other.contains(values[i])) return false
                    i++
                }
                return true
            } catch (e: NullPointerException) {
                return false
            } catch (e: ClassCastException) {
                return false
            }
        }
        return false
    }

    /**
     * Sums the stored hashes with null counted as 0, which is the same as summing the elements'
     * hash codes.
     */
    override fun hashCode(): Int {
        val hashes = hashes
        val count = size
        var hash = 0
        var i = 0
        while (i < count) {
            hash += hashes[i]
            i++
        }
        return hash
    }

    override fun isEmpty(): Boolean = size <= 0

    override fun iterator(): MutableIterator<Any?> = ArraySetIterator(this)

    override fun remove(element: Any?): Boolean {
        val index = if (element == null) {
            ArraySetUtils.indexOf(this, null, 0)
        } else {
            ArraySetUtils.indexOf(this, element, element.hashCode())
        }
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        var result = false
        val iter = elements.iterator()
        while (iter.hasNext()) {
            result = result or remove(iter.next())
        }
        return result
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        var modified = false
        // Walks from the end, so the left shift in removeAt never moves an entry that has not been
        // visited yet.
        for (i in size - 1 downTo 0) {
            if (values[i] !in elements) {
                removeAt(i)
                modified = true
            }
        }
        return modified
    }

    fun toArray(arr: Array<Any?>): Array<Any?> {
        val currentSize = size
        // An array that is too small is replaced by a new one of the same component type; a larger
        // one gets null just after the last element.
        val result = if (arr.size < currentSize) {
            @Suppress("UNCHECKED_CAST")
            java.lang.reflect.Array.newInstance(arr.javaClass.componentType, currentSize) as Array<Any?>
        } else {
            if (arr.size > currentSize) arr[currentSize] = null
            arr
        }
        values.copyInto(result, endIndex = size)
        return result
    }

    override fun toString(): String {
        if (isEmpty()) return "{}"
        val sb = StringBuilder(size * 14)
        sb.append('{')
        for (i in 0 until size) {
            if (i > 0) sb.append(", ")
            val item = values[i]
            // A set that contains itself prints a placeholder instead of recursing without end.
            if (item !== this) {
                sb.append(item)
            } else {
                sb.append("(this Set)")
            }
        }
        sb.append('}')
        return sb.toString()
    }

    /**
     * Copies only the live slots, not the spare capacity.
     */
    fun toArray(): Array<Any?> = values.copyOfRange(0, size)
}
