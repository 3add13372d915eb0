/*
 * Adapts a WidgetSession to KeyframeSource by reading its scroll position and layout info fresh on
 * every call. Progress values encode the first visible index times 500 plus the pixel offset.
 * getValueAt hands the frame to a WidgetTabLoadCoroutine, which the session's scroll runs at
 * default priority.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FolderLayoutInfo implements KeyframeSource {
    public final WidgetSession state;

    public FolderLayoutInfo(WidgetSession state) {
        this.state = state;
    }

    @Override
    public final int getStartFrame() {
        // Negative leading padding plus trailing padding; e.g. paddings of 16 and 24 give 8.
        return -this.state.getLayoutInfo().paddingBefore + this.state.getLayoutInfo().paddingAfter;
    }

    @Override
    public final float getStartProgress() {
        int firstIndex = this.state.scrollPosition.index.getIntValue();
        int offset = this.state.scrollPosition.offset.getIntValue();
        // Index 2 with offset 30 gives 1030, or 1130 when the session can still scroll forward, so
        // the start then sits 100 ahead of getEndProgress.
        if (this.state.canScrollForward()) {
            return firstIndex * 500 + offset + 100f;
        }
        return firstIndex * 500 + offset;
    }

    @Override
    public final int getFrameCount() {
        // intSizeOf packs the viewport's two sizes into one long; vertical layouts keep the low 32
        // bits and other orientations keep the high 32 bits.
        long size = this.state.getLayoutInfo().orientation == Orientation2.Vertical ? 4294967295L & ActivityUtils2.intSizeOf(this.state.getLayoutInfo().viewportSize.getWidth(), this.state.getLayoutInfo().viewportSize.getHeight()) : ActivityUtils2.intSizeOf(this.state.getLayoutInfo().viewportSize.getWidth(), this.state.getLayoutInfo().viewportSize.getHeight()) >> 32;
        return (int)size;
    }

    @Override
    public final float getEndProgress() {
        return this.state.scrollPosition.index.getIntValue() * 500 + this.state.scrollPosition.offset.getIntValue();
    }

    @Override
    public final ItemCounts getInterpolator() {
        // Both counts are -1 on every call.
        return new ItemCounts(-1, -1);
    }

    @Override
    public final Object getValueAt(int frame, SuspendContinuation continuation) {
        MultiRoleHandler handler = WidgetSession.handler;
        WidgetSession session = this.state;
        Object result = session.scroll(MutatePriority.Default, new WidgetTabLoadCoroutine(session, frame, null), continuation);
        // Passes the suspension marker through so the caller suspends; a scroll that completes at
        // once maps to Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
