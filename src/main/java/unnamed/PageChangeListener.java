package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.welrovan.select.view.BaseRecyclerViewScrubber;

/**
 * Kind 1: the edit-mode pages' listener that keeps the letter bar (scrubber) on the section of the
 * page shown; a page holds itemsPerPage items.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final int kind;
    public final int itemsPerPage;
    public final BaseRecyclerViewScrubber scrubber;

    public PageChangeListener(int itemsPerPage, int kind, BaseRecyclerViewScrubber scrubber) {
        this.kind = kind;
        this.itemsPerPage = itemsPerPage;
        this.scrubber = scrubber;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 1: {
                this.scrubber.showItem(position * this.itemsPerPage);
                return;
            }
            default: {
            }
        }
    }
}
