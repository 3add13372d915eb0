/*
 * A long-keyed map that is iterable through an IndexedIterator created with code 1. clone and copy
 * both call the superclass clone and cast the result back to this type.
 */
package unnamed;

import android.util.LongSparseArray;

import java.util.Iterator;

public final class TrackedLongSparseArray extends LongArrayMap<Object> implements Iterable<Object> {
    @Override // android.util.LongSparseArray<java.lang.Object>
    public final TrackedLongSparseArray clone() {
        return (TrackedLongSparseArray) super.clone();
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new IndexedIterator(this, 1);
    }

    public final TrackedLongSparseArray copy() {
        return (TrackedLongSparseArray) super.clone();
    }
}
