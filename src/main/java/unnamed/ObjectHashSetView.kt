/*
 * Presents an open-addressing hash table as a MutableSet view. Single-element add and remove,
 * clear and iteration go straight to the table. The bulk methods work on its control words and
 * slots array directly: removeAll repeats the table's probe inline for each element, and retainAll
 * scans every control byte.
 */
package unnamed

class ObjectHashSetView<E>(val set: ByteTable) : SetView<E>(set), MutableSet<E> {
    override fun add(element: E): Boolean {
        return set.insert(element)
    }

    /**
     * The result is true only when the table's size differs after the loop, so adding elements
     * that are already present yields false.
     */
    override fun addAll(elements: Collection<E>): Boolean {
        val n = set.size
        for (elem in elements) {
            val idx = set.findInsertSlot(elem)

            set.slots[idx] = elem
        }
        return n != set.size
    }

    override fun clear() {
        set.clear()
    }

    override fun iterator(): MutableIterator<E> {
        return IndexCursor(set)
    }

    override fun remove(element: E): Boolean {
        return set.remove(element)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        val n = set.size

        for (elem in elements) {
            // Spread the hash, then probe groups of eight control bytes for a matching slot
            val hash = (elem?.hashCode() ?: 0) * -862048943
            val spread = hash xor (hash shl 16)
            val h2 = spread and 0x7f
            val capacity = set.capacity
            // capacity serves as a mask here, so the start position and every later step wrap
            // around the table.
            var probe = (spread ushr 7) and capacity
            var offset = 0
            var index = -1
            probing@ while (true) {
                val control = set.control
                val word = probe shr 3
                val shift = (probe and 7) shl 3
                val low = control[word] ushr shift
                // A group is eight control bytes read as one long. When the probe is not
                // word-aligned, the bytes are joined from two adjacent words. The mask built from
                // shift drops the second word when shift is 0.
                val group = ((-shift.toLong() shr 63) and (control[word + 1] shl (64 - shift))) or low
                val cmp = (h2 * 72340172838076673L) xor group
                var matches = cmp.inv() and (cmp - 72340172838076673L) and -9187201950435737472L
                while (matches != 0L) {
                    // Each set bit marks one byte; its bit position divided by eight gives the
                    // byte index, which is added to probe and wrapped by capacity.
                    val candidate = ((matches.countTrailingZeroBits() shr 3) + probe) and capacity
                    if (set.slots[candidate] == elem) {
                        index = candidate
                        break@probing
                    }
                    matches = matches and (matches - 1L)
                }
                // An empty slot in the group ends the probe sequence
                if ((group and (group.inv() shl 6) and -9187201950435737472L) != 0L) {
                    break@probing
                }
                offset += 8
                // The step grows by eight each round, so later groups start 8, 24, 48 slots past
                // the first.
                probe = (probe + offset) and capacity
            }
            if (index >= 0) {
                set.removeAt(index)
            }
        }
        return n != set.size
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        val instance = set
        val control = instance.control
        val last = control.size - 2
        if (last >= 0) {
            var slot = 0
            var modified = false
            while (true) {
                var mask = control[slot]
                // Skip groups whose control bytes are all empty or deleted
                if (((mask.inv() shl 7) and mask and -9187201950435737472L) != -9187201950435737472L) {
                    // bitCount is 8 for every word before the last and 7 for the last, so only
                    // seven bytes of that word are checked and then the loop ends.
                    val bitCount = 8 - ((slot - last).inv() ushr 31)
                    for (i in 0 until bitCount) {
                        // A control byte below 128 marks a full slot, and its element index is the
                        // word index times eight plus the byte position.
                        if ((mask and 255L) < 128L) {
                            val index = (slot shl 3) + i
                            @Suppress("UNCHECKED_CAST")
                            if (!elements.contains(instance.slots[index] as E)) {
                                instance.removeAt(index)
                                modified = true
                            }
                        }
                        mask = mask shr 8
                    }
                    if (bitCount != 8) {
                        return modified
                    }
                }
                if (slot == last) {
                    return modified
                }
                slot++
            }
        }
        return false
    }
}
