package unnamed;

import android.view.LayoutInflater;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A presenter that shows a menu as a list (as appcompat's ListMenuPresenter does): the menu whose
 * non-action items DateMenuAdapter lists in its menu mode, and the inflater for the item rows.
 */
public class MenuPresenter {
    public MenuBuilder menu;
    public LayoutInflater inflater;
}
