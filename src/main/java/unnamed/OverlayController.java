package unnamed;

import java.util.ArrayList;

/**
 * The launcher's drag controller: whether a drag is going on, the listeners told when it ends, and
 * the edge scroll of the workspace (dragScroller) while an item is held over the edge.
 */
public final class OverlayController {
    public boolean dragging;
    public final ArrayList<WidgetCallback> widgetCallbacks = new ArrayList<>();
    /** The workspace that scrolls while the drag is held at its edge, or null. */
    public Object dragScroller;
    public int scrollState;
    public int scrollDistance;

    public void addDragListener(WidgetCallback listener) {
        widgetCallbacks.add(listener);
    }

    /** Ends the drag; each listener hears it once, and may remove itself meanwhile. */
    public void endDrag() {
        if (dragging) {
            dragging = false;
            for (WidgetCallback listener : new ArrayList<>(widgetCallbacks)) {
                listener.onDragExit();
            }
        }
    }

    // ---- folders (AnimatorDispatchListener kind 6): the fade of a dropped item's view has ended ----
    /** The faded drop view leaves the drag layer, and the drag it ended is over. */
    public void onDropAnimationEnd(android.view.View dropView) {
        if (dropView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) dropView.getParent()).removeView(dropView);
        }
        endDrag();
    }
}
