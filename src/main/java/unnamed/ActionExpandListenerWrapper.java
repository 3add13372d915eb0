/*
 * Wraps a menu item's action-view expand and collapse callbacks: each incoming MenuItem goes
 * through the mapper, and the wrapped listener gets the mapped item and decides the result.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItemMapper mapper;
    public final MenuItem.OnActionExpandListener listener;

    public ActionExpandListenerWrapper(MenuItemMapper menuItemMapper, MenuItem.OnActionExpandListener onActionExpandListener) {
        this.mapper = menuItemMapper;
        this.listener = onActionExpandListener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        // The wrapped listener's boolean is returned unchanged, so it alone decides whether the
        // collapse goes ahead.
        return this.listener.onMenuItemActionCollapse(this.mapper.mapItem(menuItem));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return this.listener.onMenuItemActionExpand(this.mapper.mapItem(menuItem));
    }
}
