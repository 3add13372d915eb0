/*
 * Ring buffer of objects with power-of-two capacity, where slot indices wrap through a bit mask.
 * Built from a StateLiveData, it instead reads that object's int and object arrays, using tail and
 * mask as base offsets.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class ObjectRingBuffer {

    public final int kind;

    /**
     * head is the first item and tail the next free slot; the buffer is empty when they are equal.
     */
    public int head;
    public Object storage;

    public int mask;
    public int tail;

    public ObjectRingBuffer(StateLiveData startSignal) {
        this.kind = 2;
        this.storage = startSignal;
    }

    /**
     * Requires storage to be an Object[] whose length is a power of two, with mask equal to length
     * minus 1.
     */
    public void addLast(BufferItem bufferItem) {
        Object[] items = (Object[]) this.storage;
        items[this.tail] = bufferItem;
        int i = (this.tail + 1) & this.mask;
        this.tail = i;
        int i2 = this.head;
        if (i == i2) {
            // Full: double the capacity and unwrap the contents to start at index 0
            int length = items.length;
            int i3 = length - i2;
            int i4 = length << 1;
            // Doubling past 2^30 overflows to a negative length, which fails instead.
            if (i4 >= 0) {
                Object[] grown = new Object[i4];
                ArraysKt.copyInto(items, grown, 0, i2, length);
                ArraysKt.copyInto((Object[]) this.storage, grown, i3, 0, this.head);
                this.storage = grown;
                this.head = 0;
                this.tail = length;
                this.mask = grown.length - 1;
                return;
            }
            ThrowHelper.failRuntime("Max array capacity exceeded");
        }
    }

    public int size() {
        // Masking handles wraparound: with tail 1, head 3 and mask 7, the result is (-2) & 7 = 6.
        return (this.tail - this.head) & this.mask;
    }

    public ObjectRingBuffer(int i) {
        this.kind = i;
    }

    public int intAt(int i) {
        return ((StateLiveData) this.storage).intValues[this.tail + i];
    }

    public Object objectAt(int i) {
        return ((StateLiveData) this.storage).objectValues[this.mask + i];
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                // Kind 1 prints as an empty string.
                return "";
            default:
                return super.toString();
        }
    }
}
