/*
 * Supplies one fixed view as tab content, whatever the tab tag. Kind 0 returns the container
 * itself, cast to AppsCustomizePagedView; any other kind returns the pagedView of the container
 * cast to EditModeTabHost. Each call returns the same view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.EditModeTabHost;

public final class TabContentProvider implements TabHost.TabContentFactory {
    public final int kind;
    public final ViewGroup container;

    public TabContentProvider(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.container = viewGroup;
    }

    @Override
    public final View createTabContent(String str) {
        switch (this.kind) {
            case 0:
                return (AppsCustomizePagedView) this.container;
            default:
                return ((EditModeTabHost) this.container).pagedView;
        }
    }
}
