package com.android.customization.model.color;

import com.r.launcher.desktop.DesktopPageGridLayoutManager;

/**
 * The paged option grid of the customization pickers (the icon pack categories: two rows of four
 * a page, paged sideways, snapped by PageSnapHelper). The paging is the desktop grid's; this one
 * also tells pageListener the page a scroll settles on, so the page indicator can follow.
 */
public class PageGridLayoutManager extends DesktopPageGridLayoutManager {
    /** Told the page index each time a scroll comes to rest. */
    public interface PageListener {
        void onPageSelect(int pageIndex);
    }

    public PageListener pageListener;

    public PageGridLayoutManager(int rows, int columns) {
        super(rows, columns, HORIZONTAL);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE && pageListener != null) {
            pageListener.onPageSelect(currentPageIndex);
        }
    }
}
