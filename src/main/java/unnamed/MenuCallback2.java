package unnamed;

import android.view.MenuItem;

/**
 * Receives item selection and mode changes from a menu (MenuBuilder).
 */
public interface MenuCallback2 {
    boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menuBuilder, MenuItem menuItem);

    void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder menuBuilder);
}
