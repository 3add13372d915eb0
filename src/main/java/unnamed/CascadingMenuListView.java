/*
 * A popup list for cascading menus that reports hover enter and exit on menu items to a listener
 * and maps two arrow keys to opening or closing submenus. Hover coordinates become an adapter
 * position, less any header rows. The last hovered item is kept so callbacks fire only when the
 * item under the pointer changes. Key handling relies on the key codes fixed in the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class CascadingMenuListView extends PopupListView {
    public final int closeSubmenuKeyCode;
    public HoverListener hoverListener;
    /**
     * Item last passed to onItemHoverEnter; null once the pointer has left every item.
     */
    public MenuItemModel hoveredItem;
    public final int openSubmenuKeyCode;

    public CascadingMenuListView(Context context, boolean focusFlag) {
        super(context, focusFlag);
        // Swap the arrow keys for right-to-left layouts.
        if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
            this.openSubmenuKeyCode = 21;
            this.closeSubmenuKeyCode = 22;
        } else {
            this.openSubmenuKeyCode = 22;
            this.closeSubmenuKeyCode = 21;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        MenuListAdapter menuAdapter;
        if (hoverListener != null) {
            int headersCount;
            ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerViewListAdapter.getHeadersCount();
                menuAdapter = (MenuListAdapter) headerViewListAdapter.getWrappedAdapter();
            } else {
                menuAdapter = (MenuListAdapter) adapter;
                headersCount = 0;
            }
            MenuItemModel item = null;
            int position;
            // Action 10 is ACTION_HOVER_EXIT, which leaves item null so the previous item gets an
            // exit call. Otherwise the pointer row has the header rows subtracted: with one
            // header, row 3 maps to adapter item 2. A negative or too-large result, such as a
            // header or footer row, also gives null.
            if (motionEvent.getAction() != 10
                    && (position = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY())) != -1
                    && (position -= headersCount) >= 0 && position < menuAdapter.getCount()) {
                item = menuAdapter.getItem(position);
            }
            MenuItemModel previousItem = hoveredItem;
            // Compared by identity, so moving within one item sends nothing, and on a change exit
            // is always reported before enter.
            if (previousItem != item) {
                MenuData menu = menuAdapter.menu;
                if (previousItem != null) {
                    hoverListener.onItemHoverExit(menu, previousItem);
                }
                hoveredItem = item;
                if (item != null) {
                    hoverListener.onItemHoverEnter(menu, item);
                }
            }
        }
        // The base handler always runs, so the listener never consumes the hover event.
        return super.onHoverEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        MenuListAdapter menuAdapter;
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        // The open key is consumed whenever a view is selected, but it clicks the item only if the
        // item is enabled and has a submenu.
        if (listMenuItemView != null && i == openSubmenuKeyCode) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        }
        if (listMenuItemView != null && i == closeSubmenuKeyCode) {
            // Clears the selection and closes the adapter's menu with false; with no selected view
            // both keys fall through to the default handling.
            setSelection(-1);
            ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                menuAdapter = (MenuListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            } else {
                menuAdapter = (MenuListAdapter) adapter;
            }
            menuAdapter.menu.close(false);
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    public void setHoverListener(HoverListener hoverListener) {
        this.hoverListener = hoverListener;
    }
}
