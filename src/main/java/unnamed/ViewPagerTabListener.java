/*
 * Moves a ViewPager2 to the page of whichever tab the TabLayout selects; reselecting and
 * unselecting do nothing. The pager is held through a WeakReference, so once it is collected,
 * selections are ignored.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {
    public final WeakReference<ViewPager2> viewPagerRef;

    public ViewPagerTabListener(ViewPager2 viewPager) {
        this.viewPagerRef = new WeakReference<>(viewPager);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ViewPager2 viewPager = (ViewPager2) this.viewPagerRef.get();
        // setCurrentItem is called only when the page differs, so selecting tab 2 while page 2
        // shows does nothing.
        if (viewPager != null && viewPager.getCurrentItem() != tab.getPosition()) {
            viewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
