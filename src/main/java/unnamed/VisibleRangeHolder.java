/*
 * Compose State holding a range of indexes around the chunk that contains the last reported index.
 * The chunk start is the index rounded down to a multiple of chunkSize. The range is that chunk
 * widened by padding on each side, with its low end clamped at 0. updateIndex rebuilds the range
 * only when the index changes.
 */
package unnamed;

import androidx.compose.runtime.State;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class VisibleRangeHolder implements State {
	public final int chunkSize;
	public final int padding;
	public final ParcelableSnapshotMutableState rangeState;
	public int lastIndex;

	public VisibleRangeHolder(final int index, final int chunkSize, final int padding) {
		this.chunkSize = chunkSize;
		this.padding = padding;
		// chunkSize must be non-zero, or this divides by zero. Example: index 23, chunk 10,
		// padding 5 gives start 20 and the range 15 until 35. Index 3 gives start 0 and the range
		// 0 until 15.
		final int chunkStart = index / chunkSize * chunkSize;
		this.rangeState = WidgetUtils.mutableStateOf(RangesKt.until(Math.max(chunkStart - padding, 0), chunkStart + chunkSize + padding), AndroidCompat2.STRUCTURAL_POLICY);
		this.lastIndex = index;
	}

	public final void updateIndex(final int lastIndex) {
		if (lastIndex == this.lastIndex) {
			return;
		}
		this.lastIndex = lastIndex;
		// Only an equal index is skipped; a new index in the same chunk still stores a new range
		// with the same bounds.
		final int chunkStart = lastIndex / this.chunkSize * this.chunkSize;
		final ParcelableSnapshotMutableState rangeState = this.rangeState;
		final IntRange intRange = RangesKt.until(Math.max(chunkStart - this.padding, 0), chunkStart + this.chunkSize + this.padding);
		rangeState.setValue(intRange);
	}

	@Override
	public final Object getValue() {
		return (IntRange)this.rangeState.getValue();
	}
}
