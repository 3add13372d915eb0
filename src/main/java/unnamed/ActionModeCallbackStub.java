/*
 * Implements ActionMode.Callback with no behaviour: every callback returns false or does nothing.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class ActionModeCallbackStub implements ActionMode.Callback {
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return false;
    }

    /**
     * Returning false here tells the framework not to start the action mode at all.
     */
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }

    public final void onDestroyActionMode(ActionMode actionMode) {
    }

    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }
}
