/*
 * Click handler for a PagerTabStrip arrow: variant 0 moves the strip's ViewPager one page back,
 * and any other variant moves it one page forward.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;

public final class PagerArrowClickListener implements View.OnClickListener {
    public final int variant;
    public final PagerTabStrip tabStrip;

    public PagerArrowClickListener(PagerTabStrip tabStrip, int i) {
        this.variant = i;
        this.tabStrip = tabStrip;
    }

    @Override
    public void onClick(View view) {
        PagerTabStrip pagerTabStrip;
        switch (this.variant) {
            case 0:
                pagerTabStrip = tabStrip;
                // From page 0 this asks for page -1, which ViewPager clamps to the first page.
                pagerTabStrip.mPager.setCurrentItem(pagerTabStrip.mPager.getCurrentItem() - 1);
                return;
            default:
                pagerTabStrip = tabStrip;
                pagerTabStrip.mPager.setCurrentItem(pagerTabStrip.mPager.getCurrentItem() + 1);
                return;
        }
    }
}
