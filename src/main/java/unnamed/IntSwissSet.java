/*
 * Keeps a set of ints in an open-addressing table where each slot has a one-byte control mark,
 * packed eight to a long: 128 for empty, 254 for deleted, 255 for the end sentinel, and below 128
 * for a full slot holding seven hash bits. add() scans groups of eight control bytes for a
 * matching tag and compares the stored int. When no match is found, it asks find() for an empty or
 * deleted slot, first growing or rehashing in place if the growth budget is spent. size, mask and
 * growthLeft are shared by all methods and must stay in step; remove() takes a slot index, not a
 * value.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class IntSwissSet extends AbstractSwissSet {
    /**
     * Count of empty slots that can still be filled before add() must grow or rehash; reusing a
     * deleted slot does not lower it.
     */
    public int growthLeft;

    public IntSwissSet(int capacity) {
        // Starts from the shared empty arrays; allocate below replaces them unless the computed
        // capacity is 0.
        this.control = HashConstants.EMPTY_CONTROL;
        this.slots = EmptySlots.EMPTY_INTS;
        // A negative capacity never reaches allocate: the helper call or the throw right after it
        // ends construction.
        if (capacity < 0) {
            ApiCompat2.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        } else {
            this.allocate(HashConstants.capacityFor(capacity));
        }
    }

    public IntSwissSet() {
        // A default request of 6 elements, passed through capacityFor like any other request.
        this(6);
    }

    public final boolean add(int e) {
        int initialSize = this.size;
        // Spreads the value with a multiply and an XOR with its own left shift by 16; the bits
        // above the low seven give the probe start h1, and the low seven become the tag h2 stored
        // in the control byte.
        int hash = e * -862048943;
        int spreadHash = hash ^ hash << 16;
        int h1 = spreadHash >>> 7;
        int h2 = spreadHash & 0x7f;
        int slotMask = this.mask;
        int first = h1 & slotMask;
        int offset = 0;

        while (true) {
            long[] group = this.control;
            int groupIndex = first >> 3;
            int bitOffset = (first & 7) << 3;
            long low = group[groupIndex] >>> bitOffset;
            // Reads the eight control bytes starting at first, which may span two longs; the mask
            // from -(long) bitOffset >> 63 is zero when bitOffset is 0, because a shift by 64
            // would otherwise leave the next word unshifted and corrupt the result.
            long slotValues = -(long) bitOffset >> 63 & group[groupIndex + 1] << 64 - bitOffset | low;
            long h2Long = h2;
            // XOR with h2 repeated in every byte (72340172838076673 has 1 in each byte) turns
            // equal tags into zero bytes, and the subtract-and-mask step sets the high bit of
            // those bytes; any false hit is weeded out by comparing the stored int.
            long matchBits = slotValues ^ h2Long * 72340172838076673L;
            long matches = ~matchBits & matchBits - 72340172838076673L & 0x8080808080808080L;

            while (true) {
                int index;
                if (matches != 0L) {
                    // Each set high bit marks one candidate byte, so the trailing-zero count
                    // divided by 8 is its offset in the group; matches &= matches - 1 drops that
                    // candidate after a mismatch.
                    index = first + (Long.numberOfTrailingZeros(matches) >> 3) & slotMask;
                    if (this.slots[index] != e) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // No empty slot in this group: continue probing
                    if ((~slotValues << 6 & slotValues & 0x8080808080808080L) == 0L) {
                        // The probe distance grows by one group each round: the start moves on by
                        // 8, then 16, then 24 slots, wrapping with the mask.
                        offset += 8;
                        first = first + offset & slotMask;
                        break;
                    }

                    index = this.find(h1);
                    // Room is needed only when the budget is spent and the chosen slot is not a
                    // deleted one, because reusing a 254 slot consumes no growth.
                    if (this.growthLeft == 0 && (this.control[index >> 3] >> ((index & 7) << 3) & 0xffL) != 254L) {
                        // Grows when mask is at most 8 or the table is more than 25/32 full: for
                        // mask 127, size 100 grows since 100*32 = 3200 exceeds 127*25 = 3175,
                        // while 99*32 = 3168 does not. Flipping the sign bits makes the products
                        // compare as unsigned.
                        if (this.mask <= 8 || Long.compare(ViewUtils2.multiplyULong(this.size, 32L) ^ 0x8000000000000000L,
                                ViewUtils2.multiplyULong(this.mask, 25L) ^ 0x8000000000000000L) > 0) {
                            // Grow the table and reinsert every full slot
                            int newCapacity = HashConstants.nextCapacity(this.mask);
                            long[] oldControl = this.control;
                            int[] oldSlots = this.slots;
                            int oldMask = this.mask;
                            this.allocate(newCapacity);
                            long[] newControl = this.control;
                            int[] newSlots = this.slots;
                            int newMask = this.mask;

                            // Only bytes below 128 are live; allocate already set growthLeft from
                            // the unchanged size, so the count needs no update after reinsertion.
                            for (int slot = 0; slot < oldMask; ++slot) {
                                if ((oldControl[slot >> 3] >> ((slot & 7) << 3) & 0xffL) < 128L) {
                                    int value = oldSlots[slot];
                                    int valueHash = value * -862048943;
                                    int valueSpread = valueHash ^ valueHash << 16;
                                    int target = this.find(valueSpread >>> 7);
                                    int targetIndex = target >> 3;
                                    int targetShift = (target & 7) << 3;
                                    // Writes the tag into its own word and into the mirrored copy
                                    // after the sentinel, so group reads that run past the last
                                    // slot see the first bytes; for targets from 7 upwards both
                                    // stores hit the same word.
                                    newControl[(target - 7 & newMask) + (newMask & 7) >> 3] = newControl[targetIndex] =
                                            newControl[targetIndex] & ~(255L << targetShift)
                                                    | (long) (valueSpread & 0x7f) << targetShift;
                                    newSlots[target] = value;
                                }
                            }
                        } else {
                            // Rehash in place to reclaim deleted slots
                            long[] oldControl = this.control;
                            int capacity = this.mask;
                            int[] oldSlots = this.slots;
                            // After this call, 254 marks entries still to be placed and 128 marks
                            // free slots; the loop moves each 254 entry toward its probe start.
                            HashConstants.convertSpecialToEmptyAndFull(oldControl, capacity);
                            int swapSlot = -1;

                            for (int slot = 0; slot != capacity; ++slot) {
                                int controlIndex = slot >> 3;
                                int shift = (slot & 7) << 3;
                                long controlValue = oldControl[controlIndex] >> shift & 0xffL;
                                if (controlValue == 128L) {
                                    swapSlot = slot;
                                    continue;
                                }
                                if (controlValue != 254L) {
                                    continue;
                                }

                                int slotHash = oldSlots[slot] * -862048943;
                                int slotSpread = slotHash ^ slotHash << 16;
                                int slotH1 = slotSpread >>> 7;
                                int target = this.find(slotH1);
                                int probeStart = slotH1 & capacity;
                                // An entry already sitting in the first group of its probe path
                                // stays put and only regains its tag, because probing from its
                                // start reaches that group first.
                                if ((target - probeStart & capacity) / 8 == (slot - probeStart & capacity) / 8) {
                                    oldControl[controlIndex] = oldControl[controlIndex] & ~(255L << shift)
                                            | (long) (slotSpread & 0x7f) << shift;
                                    // Refreshes the last control word from the first: bytes 0 to 6
                                    // are copied and the top byte is set to 128, so the mirrored
                                    // group follows changes near the start.
                                    oldControl[ArraysKt.getLastIndex(oldControl)] =
                                            oldControl[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    continue;
                                }

                                int targetIndex = target >> 3;
                                long targetWord = oldControl[targetIndex];
                                int targetShift = (target & 7) << 3;
                                // The target is free: the entry moves there, its old slot becomes
                                // 128, and that slot is remembered as the scratch slot.
                                if ((targetWord >> targetShift & 0xffL) == 128L) {
                                    oldControl[targetIndex] = (long) (slotSpread & 0x7f) << targetShift
                                            | targetWord & ~(255L << targetShift);
                                    oldControl[controlIndex] = oldControl[controlIndex] & ~(255L << shift) | 128L << shift;
                                    oldSlots[target] = oldSlots[slot];
                                    oldSlots[slot] = 0;
                                    swapSlot = slot;
                                } else {
                                    // The target holds another unplaced entry: the two swap
                                    // through the scratch slot, and --slot makes this index run
                                    // again for the entry that has just arrived.
                                    oldControl[targetIndex] = (long) (slotSpread & 0x7f) << targetShift
                                            | targetWord & ~(255L << targetShift);
                                    if (swapSlot == -1) {
                                        // A scratch slot is found only when first needed,
                                        // searching from the slot after the current one.
                                        swapSlot = HashConstants.findEmptyFrom(oldControl, slot + 1, capacity);
                                    }

                                    oldSlots[swapSlot] = oldSlots[target];
                                    oldSlots[target] = oldSlots[slot];
                                    oldSlots[slot] = oldSlots[swapSlot];
                                    --slot;
                                }

                                oldControl[ArraysKt.getLastIndex(oldControl)] =
                                        oldControl[0] & 0xffffffffffffffL | 0x8000000000000000L;
                            }

                            // The in-place rehash clears deleted marks, so the budget is
                            // recomputed as the limit minus the live entries.
                            this.growthLeft = HashConstants.growthLimit(this.mask) - this.size;
                        }

                        // The probe is redone because either path moved entries and changed which
                        // slot is free.
                        index = this.find(h1);
                    }

                    ++this.size;
                    long[] control = this.control;
                    int controlIndex = index >> 3;
                    long word = control[controlIndex];
                    int shift = (index & 7) << 3;
                    // Only an empty (128) slot spends budget; a reused deleted slot leaves
                    // growthLeft as it is.
                    this.growthLeft = this.growthLeft - ((word >> shift & 0xffL) == 128L ? 1 : 0);
                    int currentMask = this.mask;
                    control[(index - 7 & currentMask) + (currentMask & 7) >> 3] = control[controlIndex] =
                            word & ~(255L << shift) | h2Long << shift;
                }

                // For a value already present this rewrites the same int and size is unchanged, so
                // the return is false; a newly added value returns true.
                this.slots[index] = e;
                return this.size != initialSize;
            }
        }
    }

    /**
     * Marks every slot empty and restores the sentinel byte at index mask while keeping the
     * existing arrays; the shared empty control array is not filled.
     */
    public final void clear() {
        this.size = 0;
        long[] control = this.control;
        if (control != HashConstants.EMPTY_CONTROL) {
            ArraysKt.fill(control, -9187201950435737472L, 0, control.length);
            control = this.control;
            int slotMask = this.mask;
            int sentinelIndex = slotMask >> 3;
            long sentinelBits = 255L << ((slotMask & 7) << 3);
            control[sentinelIndex] = control[sentinelIndex] & ~sentinelBits | sentinelBits;
        }

        this.growthLeft = HashConstants.growthLimit(this.mask) - this.size;
    }

    // Returns the first empty or deleted slot on the probe sequence of the hash
    public final int find(int hash) {
        int slotMask = this.mask;
        int first = hash & slotMask;
        int offset = 0;

        while (true) {
            long[] group = this.control;
            int groupIndex = first >> 3;
            int bitOffset = (first & 7) << 3;
            long low = group[groupIndex] >>> bitOffset;
            long slotValues = group[groupIndex + 1] << 64 - bitOffset & -(long) bitOffset >> 63 | low;
            // A byte with bit 7 set and bit 0 clear is 128 or 254, so the sentinel 255 is never
            // returned; the loop ends only once the probe path reaches such a byte.
            long emptySlots = slotValues & ~slotValues << 7 & 0x8080808080808080L;
            if (emptySlots != 0L) {
                return first + (Long.numberOfTrailingZeros(emptySlots) >> 3) & slotMask;
            }

            offset += 8;
            first = first + offset & slotMask;
        }
    }

    // Marks the slot at the index as deleted
    public final void remove(int index) {
        // Takes a slot index, so the caller must already have located the value; the 254 mark
        // keeps later probes running past this slot, and growthLeft is not given back.
        --this.size;
        long[] control = this.control;
        int slotMask = this.mask;
        int controlIndex = index >> 3;
        int shift = (index & 7) << 3;
        control[(index - 7 & slotMask) + (slotMask & 7) >> 3] = control[controlIndex] =
                control[controlIndex] & ~(255L << shift) | 254L << shift;
    }

    /**
     * Any positive capacity yields a mask of at least 7, so the smallest table has seven slots
     * plus the sentinel; capacity 0 keeps mask 0 and the shared empty control array.
     */
    public final void allocate(int capacity) {
        int newMask;
        if (capacity > 0) {
            newMask = Math.max(7, HashConstants.adjustCapacity(capacity));
        } else {
            newMask = 0;
        }

        this.mask = newMask;
        long[] control;
        if (newMask == 0) {
            control = HashConstants.EMPTY_CONTROL;
        } else {
            // Holds mask + 1 bytes for the slots and the sentinel plus seven mirrored bytes,
            // rounded up to whole longs; for mask 7 that is (7 + 15 & -8) >> 3 = 2 longs.
            control = new long[(newMask + 15 & -8) >> 3];
            // The fill constant has 0x80 in every byte, so all slots start empty.
            ArraysKt.fill(control, -9187201950435737472L, 0, control.length);
        }

        this.control = control;
        int sentinelIndex = newMask >> 3;
        long word = control[sentinelIndex];
        long sentinelBits = 255L << ((newMask & 7) << 3);
        control[sentinelIndex] = word & ~sentinelBits | sentinelBits;
        this.growthLeft = HashConstants.growthLimit(this.mask) - this.size;
        // The slot array has mask entries, one per slot; the sentinel byte at index mask has no
        // slot of its own.
        this.slots = new int[newMask];
    }

}
