/*
 * Keeps a fragment's TabLayout in step with paging: when a page is selected, the tab at the same
 * position is selected.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeListener extends OnPageChangeListenerAdapter {

    public final WidgetTabFragment holder;

    public TabPageChangeListener(WidgetTabFragment holder) {
        this.holder = holder;
    }

    @Override
    public final void onPageSelected(int position) {
        WidgetTabFragment tab = this.holder;
        TabLayout tabLayout = tab.tabLayout;
        // getTabAt returns null for a position with no tab, so pages beyond the tab count, or a
        // missing layout, select nothing.
        if (tabLayout != null && tabLayout.getTabAt(position) != null) {
            tab.tabLayout.getTabAt(position).select();
        }
    }
}
