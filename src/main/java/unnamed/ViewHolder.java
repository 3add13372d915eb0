/*
 * Groups a menu popup window, a menu builder and an integer position in one record whose fields
 * are set once in the constructor.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuPopupWindow;

public final class ViewHolder {

    public final MenuBuilder layout;
    public final int position;
    public final MenuPopupWindow view;

    public ViewHolder(MenuPopupWindow view, MenuBuilder menu, int position) {
        this.view = view;
        this.layout = menu;
        this.position = position;
    }
}
