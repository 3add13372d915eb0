/*
 * Keeps a tab layout's selected tab in sync with pager page changes, holding the layout only
 * weakly. It remembers the last two scroll states, so that for a drag followed by settling (states
 * 1 then 2) the tab is selected when the scroll comes to rest at offset 0 rather than on the
 * selection callback.
 */
package unnamed;

import com.android.wallpaper.widget.SeparatedTabLayout;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class WeakTabLayoutPageListener extends PageChangeAdapter {
    public int currentState = 0;
    public int previousState = 0;
    public final WeakReference tabLayoutRef;

    public WeakTabLayoutPageListener(SeparatedTabLayout separatedTabLayout) {
        this.tabLayoutRef = new WeakReference(separatedTabLayout);
    }

    public final void selectTab(int i) {
        TabLayout tabLayout = (TabLayout) this.tabLayoutRef.get();
        // Nothing happens when the layout has been collected, the tab is already selected, or the
        // index is not below the tab count.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != i && i < tabLayout.getTabCount()) {
            tabLayout.selectTab(tabLayout.getTabAt(i), true);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        this.previousState = this.currentState;
        this.currentState = i;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        // Offset 0 means the scroll has landed exactly on position i.
        if (f == 0.0f && this.previousState == 1 && this.currentState == 2) {
            selectTab(i);
        }
    }

    @Override
    public final void onPageSelected(int i) {
        // After a drag then settle, selection is left to onPageScrolled; any other state sequence
        // selects the tab here at once.
        if (this.previousState != 1 || this.currentState != 2) {
            selectTab(i);
        }
    }
}
