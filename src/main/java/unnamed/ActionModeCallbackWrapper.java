/*
 * Adapts a platform floating action mode callback onto an ActionModeHandler. Create, prepare and
 * item clicks are forwarded, destroy invokes the handler's onDestroy as a DispatchLambda3, and the
 * content rectangle is copied from the handler's Compose geometry Rect.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class ActionModeCallbackWrapper extends ActionMode.Callback2 {
    public final ActionModeHandler callback;

    public ActionModeCallbackWrapper(ActionModeHandler callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        callback.onCreateActionMode(actionMode, menu);
        // Returns true whatever the handler did, so the action mode is always started.
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return callback.onPrepareActionMode(actionMode, menu);
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return callback.onActionItemClicked(actionMode, menuItem);
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        ((DispatchLambda3) callback.onDestroy).invoke();
    }

    @Override
    public final void onGetContentRect(ActionMode actionMode, View view, Rect rect) {
        // contentRect must hold a Compose float Rect; each edge is truncated toward zero by the
        // int cast, so a left of 10.7 becomes 10.
        androidx.compose.ui.geometry.Rect boundsF = (androidx.compose.ui.geometry.Rect) callback.contentRect;
        if (rect != null) {
            rect.set((int) boundsF.getLeft(), (int) boundsF.getTop(), (int) boundsF.getRight(), (int) boundsF.getBottom());
        }
    }
}
