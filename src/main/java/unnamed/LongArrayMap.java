/*
 * Adds map-style helpers and a value iterator to the platform's long-keyed sparse array.
 */
package unnamed;

import android.util.LongSparseArray;

import java.util.Iterator;

/** Items by their long id, iterable over the values in key order. */
public class LongArrayMap<E> extends LongSparseArray<E> implements Iterable<E> {

    public boolean containsKey(long key) {
        return indexOfKey(key) >= 0;
    }

    public boolean isEmpty() {
        return size() <= 0;
    }

    @Override
    public LongArrayMap<E> clone() {
        // The platform clone keeps the runtime class, so the cast holds.
        return (LongArrayMap<E>) super.clone();
    }

    @Override
    public Iterator<E> iterator() {
        // Walks index positions 0 to size()-1, so values come in ascending key order; changing the
        // map while iterating shifts the positions under it.
        return new Iterator<E>() {
            private int next;

            @Override
            public boolean hasNext() {
                return next < size();
            }

            @Override
            public E next() {
                return valueAt(next++);
            }
        };
    }
}
