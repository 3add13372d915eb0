/*
 * Counts drag enters and logs an error under the tag DropTarget when enters and exits stop pairing
 * up. trackDragEnter and trackDragExit move the count and expect 1 and 0 afterwards. The
 * WidgetCallback methods, registered with the controller only if there is one, just check that the
 * count is 0 and never change it.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class DragContractGuard implements WidgetCallback {
    public int dragEnterCount;

    public DragContractGuard(Context context) {
        this.dragEnterCount = 0;
        // The context must be a LauncherViews, or this cast throws ClassCastException.
        LauncherViews launcherViews = (LauncherViews) context;
        if (launcherViews.getController() != null) {
            launcherViews.getController().addDragListener(this);
        }
    }

    public final void trackDragEnter() {
        int count = this.dragEnterCount + 1;
        this.dragEnterCount = count;
        // Two enters in a row leave the count at 2 and log.
        if (count != 1) {
            Log.e("DropTarget", "onDragEnter: Drag contract violated: " + this.dragEnterCount);
        }
    }

    public final void trackDragExit() {
        int count = this.dragEnterCount - 1;
        this.dragEnterCount = count;
        // An exit with no enter before it leaves -1 and logs.
        if (count != 0) {
            Log.e("DropTarget", "onDragExit: Drag contract violated: " + this.dragEnterCount);
        }
    }

    @Override // unnamed.WidgetCallback
    public final void onDragEnter(WidgetEvent widgetEvent, Object options) {
        if (this.dragEnterCount != 0) {
            Log.e("DropTarget", "onDragEnter: Drag contract violated: " + this.dragEnterCount);
        }
    }

    @Override // unnamed.WidgetCallback
    public final void onDragExit() {
        if (this.dragEnterCount != 0) {
            Log.e("DropTarget", "onDragExit: Drag contract violated: " + this.dragEnterCount);
        }
    }
}
