/*
 * Starts an item drag on long press for a RecyclerView touch controller. It claims every down
 * event. On long press it finds the child under the touch and checks that child's movement flags.
 * It records the touch point on the controller as the drag origin, then selects the holder when
 * the callback allows long-press drags.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class ItemTouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * When false, onLongPress does nothing.
     */
    public boolean enabled = true;
    public final ItemTouchController host;

    public ItemTouchGestureListener(ItemTouchController controller) {
        this.host = controller;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        // Claims every down event, so the detector's caller treats the gesture as handled.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        ItemTouchController host = this.host;
        ItemTouchCallback callback = host.callback;
        if (this.enabled) {
            View v = host.findChildView(event);
            if (v != null) {
                RecyclerView.ViewHolder childViewHolder = host.recyclerView.getChildViewHolder(v);
                if (childViewHolder != null) {
                    RecyclerView recyclerView = host.recyclerView;
                    int movementFlags = callback.getMovementFlags(recyclerView, childViewHolder);
                    WeakHashMap cache = ViewCompatState.viewMap;
                    int dir = recyclerView.getLayoutDirection();
                    // The flags are first adjusted for the layout direction; only the bits in
                    // 0xFF0000 are tested, and a holder with none of them set is not dragged.
                    if ((ItemTouchCallback.mirrorFlagsRight(movementFlags, dir) & 16711680) != 0) {
                        int pointerId = event.getPointerId(0);
                        int activePointerId = host.activePointerId;
                        // Only the pointer the controller is already tracking may start a drag; a
                        // long press by another finger is ignored.
                        if (pointerId == activePointerId) {
                            int findPointerIndex = event.findPointerIndex(activePointerId);
                            float x = event.getX(findPointerIndex);
                            float y = event.getY(findPointerIndex);
                            // The touch point becomes the drag origin and the accumulated offsets
                            // restart at zero, so movement is measured from here.
                            host.initialTouchX = x;
                            host.initialTouchY = y;
                            host.dy = 0.0f;
                            host.dx = 0.0f;
                            if (callback.isLongPressDragEnabled()) {
                                // Selects with action state 2 only when long-press drag is enabled.
                                host.select(childViewHolder, 2);
                            }
                        }
                    }
                }
            }
        }
    }
}
