package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Only kind 0 reacts to scroll state; other kinds handle selection only.
 */
public final class PageChangeListener extends PageChangeCallbackBase {

    public final int kind;
    public final ViewPager2 pager;

    public PageChangeListener(ViewPager2 pager, int kind) {
        this.kind = kind;
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        switch (this.kind) {
            case 0: {
                // State 0 is ViewPager2.SCROLL_STATE_IDLE.
                if (i == 0) {
                    this.pager.f();
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 0: {
                ViewPager2 viewPager2 = this.pager;
                // The pager is updated only when the position really changes, so repeated
                // selections of the same page do nothing.
                if (viewPager2.d != position) {
                    viewPager2.d = position;
                    viewPager2.t.I();
                }
                return;
            }
            default: {
                ViewPager2 viewPager = this.pager;
                viewPager.clearFocus();
                if (viewPager.hasFocus()) {
                    // Direction 2 is View.FOCUS_FORWARD.
                    viewPager.j.requestFocus(2);
                }
            }
        }
    }
}
