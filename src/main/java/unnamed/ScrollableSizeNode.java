/*
 * Lays out a single child for a container that scrolls along the axis chosen by vertical. The
 * intrinsic queries and the measure pass replace the bound on one axis with Integer.MAX_VALUE. The
 * measure pass then caps the child's size to the incoming constraints and writes the overflow, the
 * clamped offset and the viewport size into the shared DraggableScrollState.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ScrollableSizeNode extends LayoutModifierNode implements BufferingRenderer {

    public DraggableScrollState state;
    public boolean vertical;
    
	/**
	 * Each of the four intrinsic queries passes Integer.MAX_VALUE instead of the given size for
	 * one orientation and passes the size through for the other.
	 */
	@Override
	public final int readFormat(Density density, IntrinsicMeasurable measurable, int i) {
		return vertical ? measurable.D(Integer.MAX_VALUE) : measurable.D(i);
	}

	@Override
	public final int readSample(Density density, IntrinsicMeasurable measurable, int i) {
		return vertical ? measurable.b(i) : measurable.b(Integer.MAX_VALUE);
	}

	@Override
	public final int readMetadata(Density density, IntrinsicMeasurable measurable, int i) {
		return vertical ? measurable.G(Integer.MAX_VALUE) : measurable.G(i);
	}

	@Override
	public final int peekStatus(Density density, IntrinsicMeasurable measurable, int i) {
		return vertical ? measurable.u(i) : measurable.u(Integer.MAX_VALUE);
	}

	@Override
	public final MeasureResult createMediaPeriod(MeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, long j) {
		int i;
		int mainAxisSize;
		int crossAxisSize;
		LiveEffects.checkConstraints(j, vertical ? Orientation2.Vertical : Orientation2.Horizontal);
		if (vertical) {
			i = Integer.MAX_VALUE;
		} else {
			i = Constraints.g(j);
		}
		// Measuring with Integer.MAX_VALUE as one bound lets the child grow past the viewport; its
		// width and height are then capped by Constraints.h(j) and Constraints.g(j).
		Placeable2 placeable = intrinsicMeasurable.H(Constraints.a(0, vertical ? Constraints.h(j) : Integer.MAX_VALUE, 0, i, 5, j));
		mainAxisSize = RangesKt.coerceAtMost(placeable.width, Constraints.h(j));
		crossAxisSize = RangesKt.coerceAtMost(placeable.height, Constraints.g(j));
		// The overflow is the child's extent minus the capped size: height when vertical, width
		// otherwise. For example, a vertical child 1500 high capped at 800 gives crossAxisSize 800
		// and overflow 700, which becomes maxValue.
		int mainAxisSize2 = placeable.height - crossAxisSize;
		int mainAxisSize3 = placeable.width - mainAxisSize;
		
		if (!vertical) {
			mainAxisSize2 = mainAxisSize3;
		}
		DraggableScrollState scrollableState = this.state;
		ParcelableSnapshotMutableIntState state = scrollableState.maxValue;
		ParcelableSnapshotMutableIntState state2 = scrollableState.value;
		state.h(mainAxisSize2);
		FrameResult current = MiscUtils.getCurrent();
		Function1 readObserver = null;
		if (current != null) {
			readObserver = current.getReadObserver();
		}
		// The offset clamp runs inside a makeCurrent scope whose finally restores the previous
		// FrameResult and read observer even if the clamp throws. With overflow 700, a stored
		// value of 900 drops to 700, while 300 is left unchanged.
		FrameResult previous = MiscUtils.makeCurrent(current);
		try {
			if (state2.g() > mainAxisSize2) {
				state2.h(mainAxisSize2);
			}
			Unit unit = Unit.INSTANCE;
		} finally {
			MiscUtils.restoreCurrent(current, previous, readObserver);
		}
		DraggableScrollState scrollableState2 = this.state;
		// The viewport is the capped size on the scroll axis: crossAxisSize when vertical,
		// mainAxisSize otherwise.
		int viewportSize = vertical ? crossAxisSize : mainAxisSize;
		scrollableState2.viewportSize.h(viewportSize);
		// The node takes the capped width and height as its size; the callback receives the
		// overflow and the placeable for placement.
		return ViewUtils4.layout(
				measureScope,
				mainAxisSize,
				crossAxisSize,
				new PlaceCallback(this, mainAxisSize2, placeable, 1));
	}
}
