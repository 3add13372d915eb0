package unnamed;

import com.r.launcher.DragView;

public final class DragState {
    public boolean locked;
    public int startX = -1;
    public int startY = -1;
    public int offsetX = -1;
    public int offsetY = -1;
    /** Set once the drag is dropped: a drop target's onDragExit then keeps its hover look for the drop. */
    public boolean dragging = false;
    public DragView dragView = null;
    public Object dragObject = null;
    public WidgetEvent dragSource = null;
    public Runnable dragController = null;
    public boolean accepted = false;
    public boolean enabled = true;

    /**
     * Needs dragView to be set. It fills point when given, else allocates one. For example, startX
     * 100, offsetX 20 and width 41 give 80 + 41/2 = 100.
     */
    public final float[] computeDragCenter(float[] point) {
        if (point == null) {
            point = new float[2];
        }
        point[0] = (this.startX - this.offsetX) + (this.dragView.getDragRegion().width() / 2);
        point[1] = (this.startY - this.offsetY) + (this.dragView.getDragRegion().height() / 2);
        return point;
    }
}
