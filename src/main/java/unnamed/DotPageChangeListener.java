/*
 * Drives a dot page indicator. On each page selection it gives the matching dot the selected
 * background and every other dot the unselected one. Scroll callbacks do nothing.
 */
package unnamed;

import android.widget.ImageView;

import java.util.ArrayList;

public final class DotPageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public int dotCount;
    public ArrayList dots;
    public int selectedDotRes;
    public int unselectedDotRes;

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public final void onPageSelected(int i) {
        for (int j = 0; j < dotCount; j++) {
            // The modulo wraps pages past the dot count; page 5 with 3 dots selects dot 2. A
            // dotCount of 0 skips the loop.
            if (i % dotCount == j) {
                ((ImageView) dots.get(j)).setBackgroundResource(selectedDotRes);
            } else {
                ((ImageView) dots.get(j)).setBackgroundResource(unselectedDotRes);
            }
        }
    }
}
