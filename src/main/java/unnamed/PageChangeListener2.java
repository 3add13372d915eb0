package unnamed;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager page-change listener, under the name the app's listeners implement. */
public interface PageChangeListener2 extends ViewPager.OnPageChangeListener {
}
