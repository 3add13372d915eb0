/*
 * Forwards each platform action-mode callback to one ActionModeHandler, so the handler's create,
 * prepare, click and destroy steps run in the order the framework calls them.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class ActionModeCallbackAdapter implements ActionMode.Callback {
    public final ActionModeHandler delegate;

    public ActionModeCallbackAdapter(ActionModeHandler actionModeHandler) {
        this.delegate = actionModeHandler;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return this.delegate.onActionItemClicked(actionMode, menuItem);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.delegate.onCreateActionMode(actionMode, menu);
        // Returning true no matter what lets the action mode start even if the handler adds no
        // items; the framework aborts the mode when this returns false.
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        ((DispatchLambda3) this.delegate.onDestroyCallback).invoke();
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return this.delegate.onPrepareActionMode(actionMode, menu);
    }
}
