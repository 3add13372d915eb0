/*
 * Iterates by position over either an IntList (type 0) or a TrackedLongSparseArray (any other
 * type), with one cursor idx shared by hasNext, next and remove. Only the IntList mode supports
 * remove, which deletes the element most recently returned by next.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator {
    public final int type;
    public final Object source;
    public int idx;
    /**
     * n selects the source kind and must match the object's real class, or the casts below fail.
     */
    public IndexedIterator(Object object, int n) {
        type = n;
        source = object;
        idx = 0;
    }
    @Override
    public final boolean hasNext() {
        switch (type) {
            default: {
                // In sparse-array mode, values are visited by position through valueAt, not by
                // key.
                if (idx < ((TrackedLongSparseArray)source).size()) {
                    return true;
                }
                return false;
            }
            case 0:
        }
        if (idx < ((IntList) source).size) {
            return true;
        }
        return false;
    }
    @Override
    public final void remove() {
        switch (type) {
            default: {
                final UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException();
                throw unsupportedOperationException;
            }
            case 0:
        }
        final IntList intList = (IntList) source;
        // Example: after next returned index 2, idx is 3. remove sets idx to 2, shifts the
        // elements from index 3 onward down one slot and shrinks the size, so the following next
        // returns the element after the removed one.
        final int n = idx - 1;
        idx = n;
        IntList.checkIndex(intList.size, n);
        final int[] elementData = intList.data;
        System.arraycopy(elementData, n + 1, elementData, n, intList.size - n - 1);
        intList.size--;
    }

    @Override
    public final Object next() {
        switch (type) {
            default: {
                return ((TrackedLongSparseArray) source).valueAt(idx++);
            }
            case 0:
        }
        final IntList intList = (IntList) source;
        final int index = idx++;
        // The bounds check uses size rather than the backing array's length, so spare capacity is
        // never read.
        IntList.checkIndex(intList.size, index);
        return intList.data[index];
    }
}
