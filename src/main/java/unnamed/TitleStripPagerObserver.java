/*
 * Keeps a PagerTitleStrip in step with its ViewPager by forwarding adapter swaps, data changes,
 * scrolling and page selection to the strip. Data changes, and selections made while the pager is
 * idle, pass the current item and adapter to the strip's b. They then pass the current item and
 * the strip's stored offset f to c. Scroll callbacks call c directly with the live offset.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

public final class TitleStripPagerObserver extends DataSetObserver implements PagerListener, PagerCallback {
    public final PagerTitleStrip titleStrip;
    public int scrollState;

    public TitleStripPagerObserver(PagerTitleStrip pagerTitleStrip) {
        this.titleStrip = pagerTitleStrip;
    }

    @Override
    public final void onAdapterChanged(ViewPager viewPager, PagerContentAdapter oldAdapter, PagerContentAdapter newAdapter) {
        this.titleStrip.a(oldAdapter, newAdapter);
    }

    @Override
    public final void onChanged() {
        PagerTitleStrip pagerTitleStrip = this.titleStrip;
        pagerTitleStrip.b(pagerTitleStrip.a.getCurrentItem(), pagerTitleStrip.a.getAdapter());
        float f = pagerTitleStrip.f;
        // Clamps the stored offset to at least 0; the negated test also turns NaN into 0, because
        // NaN >= 0 is false.
        if (!(f >= 0.0f)) {
            f = 0.0f;
        }
        pagerTitleStrip.c(pagerTitleStrip.a.getCurrentItem(), f, true);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Recorded so onPageSelected can tell an idle pager (state 0) from one that is dragging or
        // settling.
        this.scrollState = state;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int i = position;
        // Past the halfway point the next page counts as current: position 2 with offset 0.6
        // passes 3, while offset 0.4 passes 2.
        if (positionOffset > 0.5f) {
            i = position + 1;
        }
        this.titleStrip.c(i, positionOffset, false);
    }

    @Override
    public final void onPageSelected(int position) {
        // Acts only when idle; while scrolling, onPageScrolled already keeps the strip positioned.
        if (this.scrollState == 0) {
            PagerTitleStrip pagerTitleStrip = this.titleStrip;
            pagerTitleStrip.b(pagerTitleStrip.a.getCurrentItem(), pagerTitleStrip.a.getAdapter());
            float f = pagerTitleStrip.f;
            if (!(f >= 0.0f)) {
                f = 0.0f;
            }
            pagerTitleStrip.c(pagerTitleStrip.a.getCurrentItem(), f, true);
        }
    }
}
