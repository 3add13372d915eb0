package unnamed;

import android.view.View;

/**
 * A source of drags (the drawer and edit-mode pages): told when a drop it started has ended.
 */
public interface WidgetEvent {
    void onDropCompleted(View target, DragState dragState, boolean isFlingToDelete, boolean success);
}
