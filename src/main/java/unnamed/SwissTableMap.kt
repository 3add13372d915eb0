/*
 * An open-addressing hash table from object keys to int values, with one control byte per slot
 * packed eight to a Long: 0x80 is empty, 0xFE deleted, 0xFF the end sentinel, and a byte below
 * 0x80 is a full slot holding seven bits of the key's hash. findOrInsert scans groups of eight
 * bytes for a matching tag, and for an absent key picks a free slot, first rehashing in place or
 * growing through resize when growthLeft is used up. insert writes the key and value at that
 * index, and erase leaves a deleted mark that a later insert may reuse.
 */
package unnamed



class SwissTableMap(capacity: Int = 6) : ObjectIntTable() {

    /**
     * Empty slots that may still be filled before the table must rehash or grow; filling a deleted
     * slot does not lower it.
     */
    var growthLeft: Int = 0

    /**
     * Returns the first empty or deleted slot on the probe path from index; the bit test excludes
     * the sentinel, and the loop has no other exit, so a free slot must exist.
     */
    fun findEmptySlot(index: Int): Int {
        val mask = mask

        var step = 0
        var curIndex = index and mask

        while (true) {
            val slotIndex = curIndex shr 3
            val slotOffset = (curIndex and 7) shl 3
            // The eight bytes may straddle two Longs; when slotOffset is 0 the shift by 64 acts as
            // a shift by 0, so the mask term drops the upper word.
            val group = ((control[slotIndex + 1] shl (64 - slotOffset)) and (-slotOffset.toLong() shr 63)) or
                (control[slotIndex] ushr slotOffset)
            // -0x7F7F7F7F7F7F7F80L is 0x8080808080808080
            val bitmask = group and (group.inv() shl 7) and -0x7F7F7F7F7F7F7F80L
            if (bitmask != 0L) {
                return (curIndex + (bitmask.countTrailingZeroBits() shr 3)) and mask
            }
            // Steps grow by eight each round, so groups are visited at offsets 8, 24, 48 from the
            // start.
            curIndex = (curIndex + (step + 8)) and mask
            step += 8
        }
    }

    fun findOrInsert(element: Any?): Int {
        // The scrambled hash splits into a position (bits above 7) and a seven-bit tag kept in the
        // control byte.
        val hashCode = (element?.hashCode() ?: 0) * -862048943
        val mixedHash = hashCode xor (hashCode shl 16)
        val index = mixedHash ushr 7
        val isFull = mixedHash and 0x7F

        var step = 0
        val mask = mask
        var curIndex = index and mask
        while (true) {
            val slotIndex = curIndex shr 3
            val slotOffset = (curIndex and 7) shl 3
            val group = ((control[slotIndex + 1] shl (64 - slotOffset)) and (-slotOffset.toLong() shr 63)) or
                (control[slotIndex] ushr slotOffset)
            // XOR with the tag repeated in every byte zeroes each byte equal to the tag; the next
            // line flags zero bytes, possibly with false hits, so each hit is confirmed by
            // comparing the stored key.
            val tags = group xor (isFull.toLong() * 0x0101010101010101L)
            var matches = tags.inv() and (tags - 0x0101010101010101L) and -0x7F7F7F7F7F7F7F80L
            while (matches != 0L) {
                val foundIndex = (curIndex + (matches.countTrailingZeroBits() shr 3)) and mask
                if (slots[foundIndex] == element) return foundIndex
                matches = matches and (matches - 1L)
            }
            // A group holding an empty byte ends the search, since the key would have been placed
            // there; 0xFE and 0xFF fail this test.
            if (((group.inv() shl 6) and group and -0x7F7F7F7F7F7F7F80L) != 0L) break

            curIndex = (curIndex + step + 8) and mask
            step += 8
        }

        var insertIndex = findEmptySlot(index)

        // Growth is needed only when none is left and the chosen slot is not deleted, since a
        // deleted slot was counted when it was first filled.
        if (growthLeft == 0 && ((control[insertIndex shr 3] shr ((insertIndex and 7) shl 3)) and 0xFFL) != 0xFEL) {
            // Rehash in place when size * 32 <= mask * 25; e.g. with mask 15, size 11 (352 <= 375)
            // rehashes and size 12 (384) grows.
            if (this.mask > 8 &&
                UnsignedMath.multiply(size, 32L).toULong() <= UnsignedMath.multiply(this.mask, 25L).toULong()
            ) {
                // Rehash in place, reusing slots freed by deletions
                val control_ = control
                val mask_ = this.mask
                val slots_ = slots
                val values_ = values
                SwissTableUtils.convertMetadataForCleanup(control_, mask_)
                // last remembers an empty slot used as scratch space for swaps.
                var last = -1
                var i = 0
                while (i != mask_) {
                    val slotIndex = i shr 3
                    val slotOffset = (i and 7) shl 3
                    when ((control_[slotIndex] shr slotOffset) and 0xFFL) {
                        0x80L -> last = i++

                        0xFEL -> {
                            // Bytes reading 0xFE after the conversion hold elements that must be
                            // placed again from their hash.
                            val element = slots_[i]
                            val element_ = (element?.hashCode() ?: 0) * -862048943
                            val element_h2 = element_ xor (element_ shl 16)
                            val hash = element_h2 ushr 7

                            val probeIndex = findEmptySlot(hash)
                            val newIndex = hash and mask_
                            // If the free slot falls in the same probe group as the current slot,
                            // the element stays and only its tag is rewritten.
                            if (((probeIndex - newIndex) and mask_) / 8 == ((i - newIndex) and mask_) / 8) {
                                control_[slotIndex] = ((0xFFL shl slotOffset).inv() and control_[slotIndex]) or
                                    ((element_h2 and 0x7F).toLong() shl slotOffset)
                                // The final word copies slot bytes 0 to 6, with 0x80 on top, so
                                // group reads that run past the end see them.
                                control_[control_.lastIndex] = (control_[0] and 0x00FFFFFFFFFFFFFFL) or Long.MIN_VALUE
                                i++
                            } else {
                                val probeSlot = probeIndex shr 3
                                val probeGroup = control_[probeSlot]
                                val probeOffset = (probeIndex and 7) shl 3
                                if (((probeGroup shr probeOffset) and 0xFFL) == 0x80L) {
                                    control_[probeSlot] = ((0xFFL shl probeOffset).inv() and probeGroup) or
                                        ((element_h2 and 0x7F).toLong() shl probeOffset)
                                    control_[slotIndex] = (control_[slotIndex] and (0xFFL shl slotOffset).inv()) or
                                        (0x80L shl slotOffset)
                                    slots_[probeIndex] = slots_[i]
                                    slots_[i] = null

                                    values_[probeIndex] = values_[i]
                                    values_[i] = 0

                                    last = i
                                } else {
                                    // Target holds another element still to be placed: the two
                                    // swap through slot last, and i steps back so the element
                                    // brought to i is handled next.
                                    control_[probeSlot] = ((0xFFL shl probeOffset).inv() and probeGroup) or
                                        ((element_h2 and 0x7F).toLong() shl probeOffset)

                                    if (last == -1) {
                                        last = SwissTableUtils.findEmptySlotFrom(control_, i + 1, mask_)
                                    }

                                    slots_[last] = slots_[probeIndex]
                                    slots_[probeIndex] = slots_[i]
                                    slots_[i] = slots_[last]

                                    values_[last] = values_[probeIndex]
                                    values_[probeIndex] = values_[i]
                                    values_[i] = values_[last]

                                    i--
                                }
                                control_[control_.lastIndex] = (control_[0] and 0x00FFFFFFFFFFFFFFL) or Long.MIN_VALUE
                                i++
                            }
                        }

                        else -> i++
                    }
                }

                this.growthLeft = SwissTableUtils.loadedCapacity(this.mask) - size

            } else {
                // Grow the table and move every full slot over
                val newCapacity = SwissTableUtils.nextCapacity(this.mask)
                val previousControl = control
                val previousSlots = slots
                val previousValues = values
                val previousMask = this.mask
                // resize replaces control, slots and values without copying, hence the saved old
                // arrays; findEmptySlot below works on the new ones.
                resize(newCapacity)
                val newControl = control
                val newSlots = slots
                val newValues = values
                val newMask = this.mask
                for (i in 0 until previousMask) {
                    // Only full slots are moved, so deleted marks do not survive growing.
                    if (((previousControl[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 0x80L) {
                        val key = previousSlots[i]
                        val keyHash = (key?.hashCode() ?: 0) * -862048943
                        val keyMixedHash = keyHash xor (keyHash shl 16)
                        val target = findEmptySlot(keyMixedHash ushr 7)
                        val targetSlot = target shr 3
                        val targetOffset = (target and 7) shl 3
                        val updated = (newControl[targetSlot] and (0xFFL shl targetOffset).inv()) or
                            ((keyMixedHash and 0x7F).toLong() shl targetOffset)
                        newControl[targetSlot] = updated
                        // Also stores the word where the slot's clone byte lives: past the
                        // sentinel for the first seven slots, else its own word. E.g. mask 15,
                        // target 3: ((3 - 7) and 15) + 7 = 19, word 2.
                        newControl[(((target - 7) and newMask) + (newMask and 7)) shr 3] = updated
                        newSlots[target] = key
                        newValues[target] = previousValues[i]
                    }
                }
            }

            insertIndex = findEmptySlot(index)
        }

        size += 1
        val growth = growthLeft
        val metadata = control
        val slotIndex = insertIndex shr 3
        val group = metadata[slotIndex]
        val slotOffset = (insertIndex and 7) shl 3
        // growthLeft drops only when an empty (0x80) slot is filled, not a deleted one.
        growthLeft = growth - (if (((group shr slotOffset) and 0xFFL) != 0x80L) 0 else 1)
        val currentMask = this.mask
        val updated = (group and (0xFFL shl slotOffset).inv()) or (isFull.toLong() shl slotOffset)
        metadata[slotIndex] = updated
        metadata[(((insertIndex - 7) and currentMask) + (currentMask and 7)) shr 3] = updated

        // A new slot is returned inverted, so a negative result means the key was absent.
        return insertIndex.inv()
    }

    fun resize(newCapacity: Int) {
        mask = if (newCapacity > 0) {
            java.lang.Integer.max(7, SwissTableUtils.normalizeCapacity(newCapacity))
        } else {
            0
        }
        control = if (mask == 0) {
            SwissTableUtils.emptyGroup
        } else {
            // (mask + 15) and -8 bytes hold each slot, the sentinel and clone bytes; e.g. mask 15
            // gives 24 bytes, three Longs, all empty.
            LongArray(((mask + 15) and 7.inv()) shr 3).also {
                it.fill(-0x7F7F7F7F7F7F7F80L)
            }
        }

        control[mask shr 3] = control[mask shr 3] and (0xFFL shl ((mask and 7) shl 3)).inv()
        control[mask shr 3] = control[mask shr 3] or (0xFFL shl ((mask and 7) shl 3))

        growthLeft = SwissTableUtils.loadedCapacity(mask) - size
        slots = arrayOfNulls<Any>(mask)
        values = IntArray(mask)
    }

    fun erase(index: Int) {
        size -= 1
        // Marked deleted, not empty, so probes passing through keep going; the value stays and
        // growthLeft is not raised.
        control[index shr 3] = control[index shr 3] and (0xFFL shl ((index and 7) shl 3)).inv()
        control[index shr 3] = control[index shr 3] or (0xFEL shl ((index and 7) shl 3))
        control[(((index - 7) and mask) + (mask and 7)) shr 3] = control[index shr 3]
        slots[index] = null
    }

    fun insert(key: Any?, value: Int) {
        var index = findOrInsert(key)
        if (index < 0) {
            index = index.inv()
        }

        slots[index] = key
        values[index] = value
    }

    init {
        control = SwissTableUtils.emptyGroup
        slots = ArraySetUtils.emptyObjects
        values = IntArrayConstants.emptyInts
        // Capacity 0 is accepted; only negatives throw.
        if (capacity < 0) {
            ExceptionHelpers.throwIllegalArgumentException("Capacity must be a positive value.")
        }
        resize(SwissTableUtils.unloadedCapacity(capacity))
    }
}
