/*
 * Growable list of ints backed by an array whose length may exceed size, with copying,
 * element-wise equality and an index iterator.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class IntList implements Cloneable, Iterable {

    public static final int[] EMPTY = new int[0];

    public int[] data;
    public int size;

    /**
     * Throws for any index outside 0 to length - 1, and names both values in the message.
     */
    public static void checkIndex(int length, int index) {
        if (index < 0 || length <= index) {
            throw new ArrayIndexOutOfBoundsException("length=" + length + "; index=" + index);
        }
    }

    public final void ensureCapacity(int extra) {
        int requiredCapacity = this.size + extra;
        int[] arr = this.data;
        // The array grows even when the required count exactly equals its length.
        if (requiredCapacity >= arr.length) {
            int growth = this.size;
            // Grows by 12 for fewer than 6 elements, otherwise by half the size; size 4 gives 16
            // and size 10 gives 15. If that is still not above the required count it becomes the
            // required count, so size 4 plus 20 extra gives 24.
            int newCapacity = growth + (growth < 6 ? 12 : growth >> 1);
            if (newCapacity <= requiredCapacity) {
                newCapacity = requiredCapacity;
            }
            int[] newArr = new int[newCapacity];
            System.arraycopy(arr, 0, newArr, 0, this.size);
            this.data = newArr;
        }
    }

    @Override
    public final Object clone() {
        int size = this.size;
        int[] newData;
        // An empty list's copy shares the static EMPTY array instead of allocating one.
        if (size == 0) {
            newData = EMPTY;
        } else {
            newData = Arrays.copyOf(this.data, size);
        }
        // The copy is trimmed, so its capacity equals its size.
        int newSize = newData.length;
        IntList copy = new IntList();
        copy.data = newData;
        copy.size = newSize;
        return copy;
    }

    @Override  // java.lang.Object
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof IntList) {
            IntList that = (IntList) other;
            // Only the first size elements are compared, so spare capacity never affects equality.
            if (size == that.size) {
                for (int index = 0; index < this.size; index++) {
                    if (that.data[index] != this.data[index]) return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return new IndexedIterator(this, 0);
    }
}
