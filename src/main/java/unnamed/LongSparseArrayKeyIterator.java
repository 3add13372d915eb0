/*
 * Walks a LongSparseArray's keys by index from 0, returning keyAt for each; hasNext checks against
 * the array's live size on every call.
 */
package unnamed;

import android.util.LongSparseArray;

import kotlin.collections.LongIterator;

public final class LongSparseArrayKeyIterator extends LongIterator {
	public int index;
	public final LongSparseArray<?> array;

	public LongSparseArrayKeyIterator(LongSparseArray<?> array) {
		this.array = array;
	}

	@Override
	public final boolean hasNext() {
		return this.index < this.array.size();
	}

	@Override
	public final long nextLong() {
		int i = this.index;
		this.index = i + 1;
		return this.array.keyAt(i);
	}
}
