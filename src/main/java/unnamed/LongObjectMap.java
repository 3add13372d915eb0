/*
 * Maps long keys to values through two parallel arrays whose keys must be ascending for the binary
 * search to work. A lookup returns an index, and adding an entry builds a new map instead of
 * changing this one. A null value marks an empty slot, and adding copies only non-null entries, so
 * the new map is compacted.
 */
package unnamed;

public final class LongObjectMap {

    /**
     * indexOfKey searches only the first size keys, while withEntry counts non-null values across
     * the whole values array.
     */
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public LongObjectMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    // Binary search over the sorted keys; a negative result means the key is absent.
    public final int indexOfKey(long key) {
        int high = this.size - 1;
        // An empty map returns -1, which encodes insertion point 0.
        if (high == -1) {
            return -1;
        }
        long[] sortedKeys = this.keys;
        // A single key is compared directly: for keys [5], key 3 gives -1 (insert before it) and
        // key 7 gives -2 (insert after it).
        if (high == 0) {
            long first = sortedKeys[0];
            if (first == key) {
                return 0;
            }
            if (first > key) {
                return -1;
            }
            return -2;
        }
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long diff = sortedKeys[mid] - key;
            if (diff < 0) {
                low = mid + 1;
            } else if (diff <= 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // An absent key yields -(insertion point + 1); for keys [2, 4, 6] and key 5, low reaches 2
        // and the result is -3.
        return -(low + 1);
    }

    // Returns a copy without empty slots and with the new entry inserted in key order.
    public final LongObjectMap withEntry(long key, Object value) {
        Object[] oldValues = this.values;
        int count = 0;
        for (Object existing : oldValues) {
            if (existing != null) {
                count++;
            }
        }
        // A key already present is not replaced: its old entry is copied and the new one is placed
        // right after it, so the map then holds both.
        int newSize = count + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];
        if (newSize > 1) {
            int readIndex = 0;
            int writeIndex = 0;
            long[] oldKeys;
            int oldSize;
            while (true) {
                oldKeys = this.keys;
                oldSize = this.size;
                // The scan stops once the new entry has been placed before the first larger old
                // key, or when the old entries run out.
                if (writeIndex >= newSize || readIndex >= oldSize) {
                    break;
                }
                long existingKey = oldKeys[readIndex];
                Object existingValue = oldValues[readIndex];
                if (existingKey > key) {
                    newKeys[writeIndex] = key;
                    newValues[writeIndex] = value;
                    writeIndex++;
                    break;
                }
                if (existingValue != null) {
                    newKeys[writeIndex] = existingKey;
                    newValues[writeIndex] = existingValue;
                    writeIndex++;
                }
                readIndex++;
            }
            // No old key was larger, so the new entry goes last, at index count; for keys [1, 3]
            // and key 5 it lands at index 2.
            if (readIndex == oldSize) {
                newKeys[count] = key;
                newValues[count] = value;
                return new LongObjectMap(newSize, newKeys, newValues);
            } else {
                // Copies the remaining non-null entries after the inserted one; for keys [1, 3, 7]
                // and key 5, 5 goes to index 2 and 7 to index 3.
                while (writeIndex < newSize) {
                    long remainingKey = oldKeys[readIndex];
                    Object remainingValue = oldValues[readIndex];
                    if (remainingValue != null) {
                        newKeys[writeIndex] = remainingKey;
                        newValues[writeIndex] = remainingValue;
                        writeIndex++;
                    }
                    readIndex++;
                }
            }
        } else {
            // With no non-null entries, the result holds only the new one.
            newKeys[0] = key;
            newValues[0] = value;
        }
        return new LongObjectMap(newSize, newKeys, newValues);
    }
}
