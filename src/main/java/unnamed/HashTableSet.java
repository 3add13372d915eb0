/*
 * Open-addressing hash table that keeps one control byte per slot, packed eight to a long, with a
 * separate long array of values. allocate sets the capacity mask, fills and marks the control
 * bytes, and works out how many more inserts fit; findIndex probes eight bytes at a time for a
 * free slot.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class HashTableSet extends LongHashSet {
    public int growthLeft;

    public HashTableSet(int initialCapacity) {
        this.keys = HashConstants.EMPTY_KEYS;
        this.values = EmptyHashConstants.EMPTY_VALUES;
        if (initialCapacity < 0) {
            ApiCompat2.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        }
        allocate(HashConstants.initialCapacity(initialCapacity));
    }

    /**
     * Probing starts at hash & mask and moves by growing steps of 8, 16, 24 and so on, returning
     * the first slot whose byte has its high bit set and its low bit clear.
     */
    public final int findIndex(int hash) {
        int mask = this.mask;
        int index = hash & mask;
        int step = 0;
        while (true) {
            long[] keys = this.keys;
            int blockIndex = index >> 3;
            int shift = (index & 7) << 3;
            long shiftedBlock = keys[blockIndex] >>> shift;
            // Eight bytes are read from index even across a word boundary; the sign mask zeroes
            // the second word when shift is 0, because a 64-bit shift in Java leaves the value
            // unchanged.
            long group = ((keys[blockIndex + 1] << (64 - shift)) & ((-(long) shift) >> 63)) | shiftedBlock;
            long word = group & (~group << 7) & 0x8080808080808080L;
            if (word != 0) {
                return (index + (Long.numberOfTrailingZeros(word) >> 3)) & mask;
            }
            step += 8;
            index = (index + step) & mask;
        }
    }

    public final void allocate(int i) {
        int max;
        long[] newKeys;
        if (i > 0) {
            // Any positive request gets at least 7 slots after HashConstants rounds it up; 0 gives
            // the empty table.
            max = Math.max(7, HashConstants.roundUpCapacity(i));
        } else {
            max = 0;
        }
        this.mask = max;
        if (max == 0) {
            newKeys = HashConstants.EMPTY_KEYS;
        } else {
            // One control byte per slot plus spare bytes, rounded to whole longs; mask 7 gives (22
            // & -8) >> 3 = 2 longs.
            newKeys = new long[(((max + 15) & (-8)) >> 3)];
            ArraysKt.fill(newKeys, -9187201950435737472L, 0, newKeys.length);
        }
        this.keys = newKeys;
        int capacity = this.mask;
        int groupIndex = capacity >> 3;
        long group = newKeys[groupIndex];
        // marks the sentinel slot at the end of the table
        long sentinel = 255L << ((capacity & 7) << 3);
        newKeys[groupIndex] = (group & ~sentinel) | sentinel;
        // growthLeft is the load limit for this capacity minus the entries already counted in
        // size.
        this.growthLeft = HashConstants.maxLoad(this.mask) - this.size;
        this.values = new long[this.mask];
    }
}
