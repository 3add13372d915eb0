/*
 * Base callback for dragging and swiping RecyclerView items. Subclasses supply the movement flags
 * and handle moves and swipes, while this class lifts and translates the dragged view, restores it
 * afterwards and computes the auto-scroll step. onChildDraw saves the view's elevation in a view
 * tag before raising it, and clearView restores that elevation and clears the tag and translation,
 * so the two calls must pair up. Static helpers pack drag and swipe direction bits into one int
 * and convert between the bit pairs 4/8 and 16/32 of each byte.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.util.WeakHashMap;

public abstract class ItemTouchCallback {
    public static final ScrollInterpolator DRAG_INTERPOLATOR = new ScrollInterpolator(3);
    public static final ScrollInterpolator SCROLL_INTERPOLATOR = new ScrollInterpolator(4);
    /**
     * -1 means the per-frame scroll cap has not yet been read from resources. interpolateScroll
     * fills it on first use.
     */
    public int maxDragScrollPerFrame = -1;

    public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        // Only a stored Float is restored. The tag is cleared and the translation reset in every
        // case, so a recycled view starts flat.
        if (tag instanceof Float) {
            float previousElevation = (Float) tag;
            WeakHashMap viewMap = ViewCompatHolder.viewMap;
            ViewCompatUtils.setElevation(view, previousElevation);
        }

        view.setTag(R.id.item_touch_helper_previous_elevation, (Object) null);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
    }

    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View view = viewHolder.itemView;

        if (isCurrentlyActive) {
            Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
            // The tag is set only on the first active draw, so later frames of the same drag do
            // not overwrite the saved elevation with the raised one.
            if (originalElevation == null) {
                WeakHashMap viewMap = ViewCompatHolder.viewMap;
                Float previousElevation = ViewCompatUtils.getElevation(view);
                float maxElevation = 0.0F;

                // lift the dragged item above every other child
                for(int i = 0; i < recyclerView.getChildCount(); ++i) {
                    View child = recyclerView.getChildAt(i);
                    if (child != view) {
                        WeakHashMap childViewMap = ViewCompatHolder.viewMap;
                        // For example, children at elevations 2 and 6 give the dragged view 7.
                        // maxElevation starts at 0, so negative elevations never lower the result.
                        float elevation = ViewCompatUtils.getElevation(child);
                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                }

                ViewCompatUtils.setElevation(view, maxElevation + 1.0F);
                view.setTag(R.id.item_touch_helper_previous_elevation, previousElevation);
            }
        }

        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    /**
     * Returns the auto-scroll step for one frame. Distance outside the container is scaled by
     * SCROLL_INTERPOLATOR against containerSize and capped at the dimension resource. Time spent
     * outside is scaled by DRAG_INTERPOLATOR over at most 2000 ms. With scroll -50 and
     * containerSize 100 the bound ratio is 0.5. With a duration of 1000 ms the time ratio is also
     * 0.5. The sign of scroll is kept.
     */
    public final int interpolateScroll(RecyclerView view, int containerSize, int scroll, long duration) {
        final int maxDragScroll;
        if (maxDragScrollPerFrame == -1) {
            maxDragScroll = view.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
            maxDragScrollPerFrame = maxDragScroll;
        } else {
            maxDragScroll = maxDragScrollPerFrame;
        }
        final int overScroll = Math.abs(scroll);

        final int direction = (int)Math.signum(scroll);
        // The ratio is capped at 1, so anything past one container length scrolls at full speed.
        final float outOfBoundsRatio = Math.min(1f, 1f * overScroll / containerSize);
        final int cappedScroll = (int)(direction * maxDragScroll * SCROLL_INTERPOLATOR.getInterpolation(outOfBoundsRatio));
        final float timeRatio;
        if (duration > 2000L) {
            timeRatio = 1f;
        } else {
            timeRatio = (float) duration / 2000.0F;
        }
        final int value = (int)(cappedScroll * DRAG_INTERPOLATOR.getInterpolation(timeRatio));
        // A step that rounds to 0 becomes ±1, so scrolling keeps moving even at the very start of
        // the delay. A scroll of 0 falls to -1.
        if (value == 0) {
            return scroll > 0 ? 1 : -1;
        }
        return value;
    }

    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    public boolean isLongPressDragEnabled() {
        return true;
    }

    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return true;
    }

    public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

    public abstract void onSwiped(RecyclerView.ViewHolder viewHolder);

    /**
     * Drag bits go to the third byte and swipe bits to the second. The lowest byte ORs both sets.
     * For example, drag 3 and swipe 12 give 0x30C0F.
     */
    public static int makeFlags(int dragFlags, int swipeFlags) {
        return dragFlags << 16 | (swipeFlags << 8 | (swipeFlags | dragFlags));
    }

    /**
     * Converts bits 4 and 8 of each byte into bits 16 and 32. Direction 0 maps 4 to 16 and 8 to
     * 32. Any other direction swaps them, so 4 becomes 32 and 8 becomes 16. Bits outside the 4/8
     * mask pass through unchanged.
     */
    public static int mirrorFlagsRight(int directions, int resolvedLayoutDirection) {
        int leftEdge = directions & 0xc0c0c;
        if((directions & 0xc0c0c) == 0 ) {
            return directions;
        }
        directions = directions & ~leftEdge;
        if (resolvedLayoutDirection == 0) {
            return directions | (leftEdge << 2);
        } else {
            // Shifting by 1 turns 4 into 8, which is still in the mask and is then shifted by 2 to
            // 32. It turns 8 into 16, which is outside the mask and is kept as is.
            leftEdge <<= 1;
            directions = directions | leftEdge & ~0xc0c0c | (leftEdge & 0xc0c0c) << 2;
        }
        return directions;
    }

    /**
     * The inverse of mirrorFlagsRight: bits 16 and 32 become 4 and 8. Direction 0 maps 16 to 4 and
     * 32 to 8. Any other direction maps 16 to 8 and 32 to 4.
     */
    public static int mirrorFlagsLeft(int directions, int resolvedLayoutDirection) {
        int rightEdge = directions & 0x303030;
        if ((directions & 0x303030) == 0) {
            return directions;
        }
        directions = directions & ~rightEdge;
        if (resolvedLayoutDirection == 0) {
            return directions | (rightEdge >> 2);
        } else {
            // Shifting by 1 turns 32 into 16, which is still in the mask and is shifted by 2 to 4.
            // It turns 16 into 8, which is outside the mask and is kept.
            rightEdge >>= 1;
            directions = directions | rightEdge & ~0x303030 | (rightEdge & 0x303030) >> 2;
        }
        return directions;
    }
}
