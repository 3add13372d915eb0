/*
 * Keeps a scroll offset and its maximum as snapshot float states. It moves the offset so that the
 * cursor rectangle stays visible along the current orientation, and it remembers the last cursor
 * rectangle so it scrolls only when the cursor moves.
 */
package unnamed;
import androidx.compose.ui.geometry.Rect;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

import kotlin.ranges.RangesKt;

public final class ScrollOffsetState {
    public static final MultiRoleHandler SAVER = LauncherHelper.buildFlowFromFunctions(ScrollPositionSaver.INSTANCE, ScrollPositionRestorer.INSTANCE);
    public final ParcelableSnapshotMutableFloatState offset;
    public final ParcelableSnapshotMutableFloatState maximum;
    public Rect previousCursorRect;
    public long previousSelection;
    public final ParcelableSnapshotMutableState orientationState;

    public ScrollOffsetState(Orientation2 orientation, float initialOffset) {
        this.offset = AdUtils.mutableFloatStateOf(initialOffset);
        this.maximum = AdUtils.mutableFloatStateOf(0.0f);
        this.previousCursorRect = Rect.Companion.getZero();
        this.previousSelection = SelectionBits.EMPTY;
        this.orientationState = SnapshotStates.mutableStateOf(orientation, AndroidCompat2.STRUCTURAL_EQUALITY_POLICY);
    }

    // Moves the offset so that a changed cursor rectangle stays inside the visible container.
    public final void update(Orientation2 orientation, Rect cursorRect, int containerSize, int contentSize) {
        // maximum is how far the content extends past the container, and at the end the offset is
        // clamped to 0..max.
        float max = contentSize - containerSize;
        this.maximum.setFloatValue(max);
        ParcelableSnapshotMutableFloatState offsetState = this.offset;
        // Scrolling is recomputed only when the cursor's left or top has moved since the last
        // update.
        if (cursorRect.getLeft() != this.previousCursorRect.getLeft() || cursorRect.getTop() != this.previousCursorRect.getTop()) {
            boolean vertical = orientation == Orientation2.Vertical;
            float startEdge = vertical ? cursorRect.getTop() : cursorRect.getLeft();
            float endEdge = vertical ? cursorRect.getBottom() : cursorRect.getRight();
            float current = offsetState.getFloatValue();
            float visibleEnd = current + containerSize;
            float delta;
            // A cursor past the visible end, or one taller than the container that starts above
            // it, has its end aligned with the visible end: with container 100, offset 0 and
            // cursor 120..140, delta is 40 and the offset becomes 40.
            if (endEdge > visibleEnd || (startEdge < current && endEdge - startEdge > containerSize)) {
                delta = endEdge - visibleEnd;
            } else if (startEdge < current && endEdge - startEdge <= containerSize) {
                // A cursor that fits but starts above the view has its start aligned: with offset
                // 50 and cursor 10..30, delta is -40 and the offset becomes 10.
                delta = startEdge - current;
            } else {
                delta = 0.0f;
            }
            offsetState.setFloatValue(offsetState.getFloatValue() + delta);
            this.previousCursorRect = cursorRect;
        }
        offsetState.setFloatValue(RangesKt.coerceIn(offsetState.getFloatValue(), 0.0f, max));
    }
}
