package unnamed;

import android.view.View;

/** Where a drag starts: told when the dragged item has been dropped, and whether it was taken. */
public interface WidgetEvent {
    void onDropCompleted(View target, DragState dragState, boolean isFlingToDelete, boolean success);
}
