package unnamed;

import android.view.MenuItem;

/**
 * Receives item selection and mode changes from an ActionMenu.
 */
public interface MenuCallback2 {
    boolean onMenuItemSelected(ActionMenu menuBuilder, MenuItem menuItem);

    void onMenuModeChange(ActionMenu menuBuilder);
}
