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
}
