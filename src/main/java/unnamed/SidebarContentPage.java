package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.r.slidingmenu.BaseContainer;
import com.r.slidingmenu.CleanupToolView;

/**
 * The sidebar's tools page (ActionRunnable2 kind 3 builds it for ThemeListHolder): the quick
 * switches, the popular-app shortcuts and the memory cleaner, one under another. Loading, refresh
 * and cancel reach the panels inside it.
 */
public final class SidebarContentPage extends BaseContainer {

    public SidebarContentPage(FragmentActivity activity) {
        super(activity);
        setOrientation(VERTICAL);
        addView(new QuickSwitchBar(activity));
        addView(new ShortcutPanel(activity));
        addView(new CleanupToolView(activity, null));
    }

    @Override
    public void startLoading() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseContainer) {
                ((BaseContainer) child).startLoading();
            }
        }
    }

    @Override
    public void cancelLoading() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseContainer) {
                ((BaseContainer) child).cancelLoading();
            }
        }
    }

    @Override
    public void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseContainer) {
                ((BaseContainer) child).refresh();
            }
        }
    }
}
