/*
 * Rebuilds a ThemeInstalledView's display list as its base items followed by the given items, then
 * refreshes the view. Both mode branches run the same steps.
 */
package unnamed;

import com.welrovan.lib.theme.ThemeInstalledView;

import java.util.ArrayList;

public final class ThemeRefreshTask implements Runnable {
    public final int mode;
    public final ThemeInstalledView themeView;
    public final ArrayList items;

    public ThemeRefreshTask(ThemeInstalledView view, ArrayList list, int type) {
        this.mode = type;
        this.themeView = view;
        this.items = list;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ArrayList items = this.items;
        ThemeInstalledView view = this.themeView;
        switch (mode) {
            case 0:
                ArrayList source0 = view.displayItems;
                // Clearing first makes the task repeatable: running it twice still leaves the base
                // items plus the new items once each, not twice.
                source0.clear();
                source0.addAll(this.themeView.baseItems);
                source0.addAll(items);
                view.refreshList();
                break;
            default:
                ArrayList source1 = view.displayItems;
                source1.clear();
                source1.addAll(this.themeView.baseItems);
                source1.addAll(items);
                view.refreshList();
                break;
        }
    }
}
