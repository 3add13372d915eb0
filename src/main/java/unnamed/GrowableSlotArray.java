/*
 * Holds objects in numbered slots that grow on demand. Reads past the end return null. Writes past
 * the end copy everything into a larger array, which is then published through the volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.ranges.RangesKt;

public final class GrowableSlotArray {

    private volatile AtomicReferenceArray<Object> array;

    public GrowableSlotArray(int initialCapacity) {
        this.array = new AtomicReferenceArray<>(initialCapacity);
    }

    public final int size() {
        // Returns the capacity, which counts empty slots as well as filled ones.
        return array.length();
    }

    public final Object getSlot(int index) {
        AtomicReferenceArray<Object> array = this.array;
        return (index < array.length()) ? array.get(index) : null;
    }

    public final void setSlot(int index, SlotEntry slot) {
        AtomicReferenceArray<Object> array = this.array;
        int size = array.length();
        if (index < size) {
            array.set(index, slot);
            return;
        }
        // The new capacity is the larger of index+1 and double the old size. For example, size 4
        // with index 5 gives 8, index 20 gives 21, and size 0 gives index+1.
        AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(RangesKt.coerceAtLeast(index + 1, size * 2));
        for (int idx = 0; idx < size; idx++) {
            newArray.set(idx, array.get(idx));
        }
        newArray.set(index, slot);
        this.array = newArray;
    }
}
