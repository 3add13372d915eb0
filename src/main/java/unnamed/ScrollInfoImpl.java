/*
 * Adapts a ListScrollState to KeyframeSource. It reports the viewport length, a position value
 * computed as index times 500 plus the pixel offset, and the main-axis viewport size, and turns
 * getValueAt into a scroll on the state. Every method reads the state afresh, with nothing cached.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ScrollInfoImpl implements KeyframeSource {
    public final ListScrollState owner;

    public ScrollInfoImpl(ListScrollState owner) {
        this.owner = owner;
    }

    @Override
    public final int getStartFrame() {
        ListScrollState state = this.owner;
        // End offset minus start offset; a start of -20 and an end of 980 give 1000.
        return -state.getLayoutInfo().viewportStartOffset + state.getLayoutInfo().viewportEndOffset;
    }

    @Override
    public final float getStartProgress() {
        ListScrollState state = this.owner;
        int i = state.position.index.getIntValue();
        int h = state.position.offset.getIntValue();
        boolean d = state.canScrollForward();
        // Example: index 2 and offset 30 give 1030; while the list can still scroll forward, 100
        // is added, giving 1130.
        return d ? i * 500 + h + 100.0f : i * 500 + h;
    }

    @Override
    public final CollectionSize getInterpolator() {
        // Returns a new object with the fixed values -1 and 1 on every call.
        return new CollectionSize(-1, 1);
    }

    @Override
    public final int getFrameCount() {
        ListScrollState state = this.owner;
        long packed = 0L;
        if (state.getLayoutInfo().orientation == Orientation2.Vertical) {
            ViewportSize size = state.getLayoutInfo().viewportSize;
            // A vertical list takes the low 32 bits of the packed viewport size and a horizontal
            // one the high 32 bits.
            packed = ActivityUtils2.toSize(size.getWidth(), size.getHeight()) & 4294967295L;
        } else {
            ViewportSize size = state.getLayoutInfo().viewportSize;
            packed = ActivityUtils2.toSize(size.getWidth(), size.getHeight()) >> 32;
        }
        return (int) (packed);
    }

    @Override
    public final float getEndProgress() {
        ListScrollState state = this.owner;
        // The same formula as getStartProgress without the extra 100; index 2 and offset 30 give
        // 1030.
        return (state.position.offset.getIntValue() + (state.position.index.getIntValue() * 500));
    }

    @Override
    public final Object getValueAt(int i, WallpaperConfigLambda continuation) {
        Object result;
        MultiRoleHandler handler = ListScrollState.handler;
        ListScrollState state = this.owner;
        AnimationCoroutine value = new AnimationCoroutine(state, i, null);
        // Runs an AnimationCoroutine for target i inside a scroll at default priority, suspending
        // with the given continuation.
        result = state.scroll(MutatePriority.Default, value, continuation);

        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
        }
        // Follows the Kotlin suspend convention: the suspension marker is returned if the scroll
        // suspended, and Unit otherwise.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
