/*
 * Abstract menu presenter base that returns its id from a stored int. It refuses every request to
 * expand or collapse an item's action view by returning false. Subclasses fill in the rest of the
 * presenter contract.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class BaseMenuPresenter implements ItemActionPresenter {
    public Context a;
    public Context b;
    public ActionMenu c;
    public LayoutInflater d;
    public MenuCallback e;
    public PresenterView h;
    public int i;
    public int f;
    public int g;

    @Override
    public final int getId() {
        return i;
    }

    @Override
    public final boolean expandItemActionView(ActionMenu menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(ActionMenu menu, MenuItemImpl item) {
        return false;
    }

}
