/*
 * Callback interface that receives a ViewPager together with two PagerAdapter values when its
 * adapter changes.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public interface AdapterChangeListener {
    void onAdapterChanged(ViewPager viewPager, PagerAdapter adapter1, PagerAdapter adapter2);
}
