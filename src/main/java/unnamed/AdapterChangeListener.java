package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Called with the pager and both adapters when its adapter changes.
 */
public interface AdapterChangeListener {
    void onAdapterChanged(ViewPager viewPager, ViewPagerAdapter adapter1, ViewPagerAdapter adapter2);
}
