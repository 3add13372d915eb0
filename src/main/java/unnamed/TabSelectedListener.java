/*
 * TabLayout calls these methods as tabs change, which keeps the pager's page and each tab's bold
 * state in step with the selection.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

/** Moves the widget tabs' pager to the selected tab and shows the selected tab's title in bold. */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final WidgetTabFragment fragment;

    public TabSelectedListener(WidgetTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        WidgetTabFragment.setTabBold(fragment, tab, true);
        // Skipped when the pager is not yet there or already shows the tab; false jumps without a
        // smooth scroll.
        if (fragment.viewPager != null && fragment.viewPager.getCurrentItem() != tab.getPosition()) {
            fragment.viewPager.setCurrentItem(tab.getPosition(), false);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        WidgetTabFragment.setTabBold(fragment, tab, false);
    }

    /**
     * Reselecting leaves the page and bold state unchanged.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
