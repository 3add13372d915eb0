/*
 * Long-keyed open-addressing hash map holding RecorderList values. Each slot has one control byte,
 * packed eight to a long in controlBytes, alongside parallel keys and values arrays, and
 * capacityMask masks probe positions. put hashes the key and scans groups of eight control bytes
 * for the key's 7-bit tag; on a miss it takes the first free slot from findEmptySlot. When
 * growthLeft runs out, put either rehashes in place or grows through allocate, then writes the
 * tag. Slots among the first seven are mirrored into a trailing copy, so eight-byte reads past the
 * last slot see them.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class OpenAddressTable extends BaseTable {
    /**
     * Inserts into empty slots still allowed before put must rehash or grow; set from size and
     * decremented in put.
     */
    public int growthLeft;

    // Probes groups of eight control bytes for the first empty or deleted slot.
    public final int findEmptySlot(int hash) {
        int mask = this.capacityMask;
        int probe = hash & mask;
        int step = 0;
        while (true) {
            long[] metadata = this.controlBytes;
            int group = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = metadata[group] >>> shift;
            // Gathers the eight control bytes that start at probe, even across two longs: probe 13
            // gives group 1 and shift 40, so the top three bytes of metadata[1] are joined by the
            // low bytes of metadata[2]. When shift is 0 the mask (-shift >> 63) is zero and drops
            // the second long; this matters because Java treats a shift of 64 as a shift of 0.
            long word = ((metadata[group + 1] << (64 - shift)) & (-(long) shift >> 63)) | low;
            // Flags bytes whose top bit is set and lowest bit clear, so control values 128 and 254
            // count as free, while 255 and tags below 128 do not.
            long emptyBits = word & (~word << 7) & 0x8080808080808080L;
            if (emptyBits != 0L) {
                // The lowest flagged byte wins; its byte index is trailing zeros divided by eight,
                // so 19 trailing zeros mean byte 2, giving slot probe + 2 wrapped by the mask.
                return (probe + (Long.numberOfTrailingZeros(emptyBits) >> 3)) & mask;
            }
            step += 8;
            // Jumps grow by eight each round, giving offsets 8, 24 and 48 from the start; the loop
            // ends only when a free byte turns up, so the table must always keep one.
            probe = (probe + step) & mask;
        }
    }

    /**
     * Builds fresh arrays for the requested capacity and replaces the current ones without copying
     * any entries.
     */
    public final void allocate(int capacity) {
        // Zero asks for no table; any other request gets at least 7 slots, with larger sizes taken
        // from HashConstants.capacityFor.
        int newCapacity = capacity > 0 ? Math.max(7, HashConstants.capacityFor(capacity)) : 0;
        this.capacityMask = newCapacity;
        long[] metadata;
        if (newCapacity == 0) {
            metadata = HashConstants.EMPTY_GROUPS;
        } else {
            // One long per eight slots, plus room for the sentinel and the copied first bytes: 7
            // slots give (7 + 15) >> 3 = 2 longs, and 15 slots give 3.
            metadata = new long[(newCapacity + 15) >> 3];
            ArraysKt.fill(metadata, -9187201950435737472L, 0, metadata.length);
        }
        this.controlBytes = metadata;
        int group = newCapacity >> 3;
        long word = metadata[group];
        // Sentinel control byte after the last slot
        long sentinel = 255L << ((newCapacity & 7) << 3);
        // With 15 slots, group is 1 and the shift is 56, so the top byte of metadata[1] becomes
        // 255, which findEmptySlot never treats as free.
        metadata[group] = (word & (~sentinel)) | sentinel;
        // The budget comes from growthCapacity minus the entries already counted in size.
        this.growthLeft = HashConstants.growthCapacity(this.capacityMask) - this.size;
        this.keys = new long[newCapacity];
        this.values = new Object[newCapacity];
    }

    public final void put(long key, RecorderList value) {
        // High bits of the spread hash choose the probe start, the low seven bits go into the control byte.
        int hash = (int) (key ^ key >>> 32) * -862048943;
        int spread = hash ^ hash << 16;
        int probeHash = spread >>> 7;
        // The tag is kept to 0..127, so a full slot's control byte always has its top bit clear,
        // while the remaining hash bits pick where probing starts.
        int tag = spread & 0x7f;
        int mask = this.capacityMask;
        int probe = probeHash & mask;
        int step = 0;
        while (true) {
            long[] metadata = this.controlBytes;
            int group = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = metadata[group] >>> shift;
            // Same straddling read as in findEmptySlot, here used to test eight candidate slots at
            // once.
            long word = ((-(long) shift >> 63) & (metadata[group + 1] << (64 - shift))) | low;
            long tagBits = tag;
            long match = word ^ (tagBits * 72340172838076673L);
            // Flags bytes whose control value equals the tag; a flag is only a candidate, so each
            // one is confirmed against keys[slot] below.
            long matches = (~match) & (match - 72340172838076673L) & 0x8080808080808080L;
            while (true) {
                int slot;
                if (matches != 0L) {
                    slot = (probe + (Long.numberOfTrailingZeros(matches) >> 3)) & mask;
                    if (this.keys[slot] != key) {
                        // Tag collision with a different key: clear the lowest flag and try the
                        // next candidate in the same group.
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // Probing stops only if this group holds a byte with the top bit set and bit 1
                    // clear, which among control values means 128; a group with only 254 bytes
                    // does not stop it, because the key may sit further along the probe path.
                    if ((word & (~word << 6) & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = (probe + step) & mask;
                        break;
                    }
                    // The key is absent, so take the first free slot on the same probe path, which
                    // may be a 254 slot passed earlier.
                    slot = findEmptySlot(probeHash);
                    // Resizing happens only when the budget is spent and the chosen slot is not
                    // 254; reusing a 254 slot costs no budget (see the decrement below).
                    if (this.growthLeft == 0
                            && ((this.controlBytes[slot >> 3] >> ((slot & 7) << 3)) & 0xffL) != 254L) {
                        // Rehash in place when the table has more than 8 slots and size * 32 <=
                        // mask * 25, which is at most about 78% full; mask 127 allows it up to
                        // size 99. Both products are compared as unsigned by flipping their sign
                        // bits.
                        if (this.capacityMask > 8
                                && Long.compare(ViewUtils2.multiplyULong(this.size, 32L) ^ 0x8000000000000000L,
                                ViewUtils2.multiplyULong(this.capacityMask, 25L) ^ 0x8000000000000000L) <= 0) {
                            // Rehash in place, reclaiming deleted slots without growing
                            long[] table = this.controlBytes;
                            int capacity = this.capacityMask;
                            long[] tableKeys = this.keys;
                            Object[] tableValues = this.values;
                            // From here on, the loop treats 128 as an empty slot and 254 as an
                            // entry still to be placed, and skips other values.
                            HashConstants.prepareMetadataForCleanup(table, capacity);
                            int index = 0;
                            int swapIndex = -1;
                            while (index != capacity) {
                                int indexGroup = index >> 3;
                                long indexWord = table[indexGroup];
                                int indexShift = (index & 7) << 3;
                                long control = (indexWord >> indexShift) & 0xffL;
                                if (control == 128L) {
                                    // Remembers a known empty slot to use as scratch space for
                                    // swaps.
                                    swapIndex = index;
                                    index++;
                                    continue;
                                }
                                if (control != 254L) {
                                    index++;
                                    continue;
                                }
                                long movedKey = tableKeys[index];
                                int movedHash = (int) (movedKey ^ movedKey >>> 32) * -862048943;
                                int movedSpread = movedHash << 16 ^ movedHash;
                                int movedProbeHash = movedSpread >>> 7;
                                int target = findEmptySlot(movedProbeHash);
                                int start = movedProbeHash & capacity;
                                // If the entry's free target lies in the same group of eight,
                                // counted from its probe start, as where it already sits, it stays
                                // put and only gets its tag written; for example, start 10, index
                                // 12 and target 11 all fall in group 0 of that probe.
                                if (((target - start) & capacity) / 8 == ((index - start) & capacity) / 8) {
                                    table[indexGroup] = ((long) (movedSpread & 0x7f) << indexShift)
                                            | (table[indexGroup] & ~(255L << indexShift));
                                    // Refreshes the last long from the first seven control bytes,
                                    // with its top byte set to 128, keeping the wraparound copy in
                                    // step with group 0.
                                    table[ArraysKt.getLastIndex(table)] = (table[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                } else {
                                    int targetGroup = target >> 3;
                                    long targetWord = table[targetGroup];
                                    int targetShift = (target & 7) << 3;
                                    // The target is empty: move the key and value there, free the
                                    // old slot, and let that freed slot become the scratch slot.
                                    if (((targetWord >> targetShift) & 0xffL) == 128L) {
                                        table[targetGroup] = (targetWord & ~(255L << targetShift))
                                                | ((long) (movedSpread & 0x7f) << targetShift);
                                        table[indexGroup] = (table[indexGroup] & ~(255L << indexShift)) | (128L << indexShift);
                                        tableKeys[target] = tableKeys[index];
                                        tableKeys[index] = 0L;
                                        tableValues[target] = tableValues[index];
                                        tableValues[index] = null;
                                        swapIndex = index;
                                    } else {
                                        // The target holds another unplaced entry: the two are
                                        // swapped through the scratch slot, whose contents get
                                        // overwritten, and index-- makes the entry swapped into
                                        // index get processed next.
                                        table[targetGroup] = ((long) (movedSpread & 0x7f) << targetShift)
                                                | (targetWord & ~(255L << targetShift));
                                        if (swapIndex == -1) {
                                            // A scratch slot after index is searched for only when
                                            // no empty slot has been seen yet.
                                            swapIndex = HashConstants.findEmptyIndex(table, index + 1, capacity);
                                        }
                                        tableKeys[swapIndex] = tableKeys[target];
                                        tableKeys[target] = tableKeys[index];
                                        tableKeys[index] = tableKeys[swapIndex];
                                        tableValues[swapIndex] = tableValues[target];
                                        tableValues[target] = tableValues[index];
                                        tableValues[index] = tableValues[swapIndex];
                                        index--;
                                    }
                                    table[ArraysKt.getLastIndex(table)] = (table[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                }
                                index++;
                            }
                            // Deleted slots were reclaimed, so the budget is recomputed from size
                            // alone.
                            this.growthLeft = HashConstants.growthCapacity(this.capacityMask) - this.size;
                        } else {
                            // allocate replaces controlBytes, keys and values and sets growthLeft
                            // from the current size, so the old arrays are saved first and the
                            // copied entries do not cut the budget again.
                            int nextCapacity = HashConstants.nextCapacity(this.capacityMask);
                            long[] oldMetadata = this.controlBytes;
                            long[] oldKeys = this.keys;
                            Object[] oldValues = this.values;
                            int oldCapacity = this.capacityMask;
                            allocate(nextCapacity);
                            long[] grownMetadata = this.controlBytes;
                            long[] grownKeys = this.keys;
                            Object[] grownValues = this.values;
                            int grownMask = this.capacityMask;
                            for (int oldIndex = 0; oldIndex < oldCapacity; oldIndex++) {
                                // Copies only full slots, whose control byte is a tag below 128;
                                // empty, deleted and sentinel bytes are skipped.
                                if (((oldMetadata[oldIndex >> 3] >> ((oldIndex & 7) << 3)) & 0xffL) < 128L) {
                                    long oldKey = oldKeys[oldIndex];
                                    int oldHash = (int) (oldKey ^ oldKey >>> 32) * -862048943;
                                    int oldSpread = oldHash << 16 ^ oldHash;
                                    // findEmptySlot now reads the new arrays, where there are no
                                    // deleted slots, so each entry goes to its first free slot.
                                    int target = findEmptySlot(oldSpread >>> 7);
                                    int targetGroup = target >> 3;
                                    int targetShift = (target & 7) << 3;
                                    // Writes the tag and also the same word to the mirror group:
                                    // with mask 15, slot 2 gives ((2 - 7) & 15) + 7 = 18, which is
                                    // group 2, the trailing copy of group 0, while slot 9 gives
                                    // group 1, its own group.
                                    grownMetadata[(((target - 7) & grownMask) + (grownMask & 7)) >> 3] = grownMetadata[targetGroup] =
                                            (grownMetadata[targetGroup] & ~(255L << targetShift))
                                                    | ((long) (oldSpread & 0x7f) << targetShift);
                                    grownKeys[target] = oldKey;
                                    grownValues[target] = oldValues[oldIndex];
                                }
                            }
                        }
                        // Slot positions changed during the rebuild, so the free slot is looked up
                        // again.
                        slot = findEmptySlot(probeHash);
                    }
                    this.size++;
                    int growth = this.growthLeft;
                    long[] slotMetadata = this.controlBytes;
                    int slotGroup = slot >> 3;
                    long slotWord = slotMetadata[slotGroup];
                    int slotShift = (slot & 7) << 3;
                    // Only an empty (128) slot costs budget; reusing a 254 slot leaves growthLeft
                    // unchanged.
                    this.growthLeft = growth - (((slotWord >> slotShift) & 0xffL) == 128L ? 1 : 0);
                    int currentMask = this.capacityMask;
                    // Same mirror write as in the growth loop, so a slot among the first seven
                    // also updates the trailing copy.
                    slotMetadata[(((slot - 7) & currentMask) + (currentMask & 7)) >> 3] = slotMetadata[slotGroup] =
                            (slotWord & ~(255L << slotShift)) | (tagBits << slotShift);
                }
                // Reached both for a new slot and for an existing key; for an existing key only
                // the value changes and size stays the same.
                this.keys[slot] = key;
                this.values[slot] = value;
                return;
            }
        }
    }
}
