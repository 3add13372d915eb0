/*
 * Mutable record of one panel's ids, style values, views, menu, presenter, themed context and
 * status flags. It has no behaviour of its own.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewState {

    public int id;

    public int backgroundResId;

    public int gravity;

    public int animationStyle;

    public PanelLayout panelLayout;

    public View shownView;

    public View createdView;

    public MenuModel menu;

    public MenuListPresenter menuPresenter;

    public ThemedContext themedContext;

    public boolean prepared;

    public boolean handled;

    public boolean open;

    public boolean refreshLayout;

    public boolean refreshMenu;

    /**
     * Bundle holding saved menu state, kept alongside the menu and presenter fields.
     */
    public Bundle savedMenuState;
}
