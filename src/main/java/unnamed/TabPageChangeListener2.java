/*
 * Pager callback that selects the activity's tab at each newly selected page position, so the tab
 * strip follows the pager. The scroll and scroll-state callbacks do nothing.
 */
package unnamed;

import com.galnerel.edit.studio.MainActivity;

public final class TabPageChangeListener2 implements PageChangeListener2 {
    public final MainActivity activity;

    public TabPageChangeListener2(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageSelected(int position) {
        MainActivity mainActivity = this.activity;
        mainActivity.getBinding().tabLayout.selectTab(mainActivity.getBinding().tabLayout.getTabAt(position));
    }
}
