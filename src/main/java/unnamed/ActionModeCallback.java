package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Callbacks for the create, prepare, item click and destroy steps of a BaseActionMode.
 */
public interface ActionModeCallback {
    boolean onActionItemClicked2(BaseActionMode mode, MenuItem item);

    boolean onCreateActionMode(BaseActionMode mode, Menu menu);

    void onDestroyActionMode2(BaseActionMode mode);

    boolean onPrepareActionMode(BaseActionMode mode, Menu menu);
}
