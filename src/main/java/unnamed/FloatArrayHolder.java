/*
 * Holds a shared zero-length float array. The same static initializer also sizes a metadata table
 * through ScatterTables.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public abstract class FloatArrayHolder {
    public static final float[] emptyFloats;

    static {
        long[] metadata = ScatterTables.emptyMetadata;
        int initialCapacity = ScatterTables.capacityFor(0);
        int capacity;
        if (initialCapacity > 0) {
            // A positive capacity is normalized and then raised to at least 7.
            capacity = Math.max(7, ScatterTables.normalizeCapacity(initialCapacity));
        } else {
            capacity = 0;
        }
        if (capacity != 0) {
            // The table uses one long per 8 slot bytes plus spare room. For capacity 7, (7 + 15 &
            // ~7) >> 3 gives 2 longs.
            metadata = new long[(capacity + 15 & ~7) >> 3];
            ArraysKt.fill(metadata, -9187201950435737472L, 0, metadata.length);
        }
        // set the byte after the last slot to 0xFF
        int index = capacity >> 3;
        // index picks the long and shift picks the byte within it. Capacity 7 gives index 0 and
        // shift 56.
        int shift = (capacity & 7) << 3;
        long word = metadata[index];
        long mask = 255L << shift;
        metadata[index] = word & ~mask | mask;
        float[] values = new float[capacity];
        emptyFloats = new float[0];
    }
}
