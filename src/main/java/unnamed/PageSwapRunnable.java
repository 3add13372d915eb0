/*
 * Re-inserts the PagedView's focused view at startIndex and slides the pages between startIndex
 * and endIndex into their new places. It snaps to startIndex, then animates each affected page
 * from its previous offset back to zero translation. After moving the focused view, it refreshes
 * the page indicator and the hotseat indicator.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.r.launcher.HotseatPageIndicator;
import com.r.launcher.PageIndicator;
import com.r.launcher.PagedView;

public final class PageSwapRunnable implements Runnable {
    public final PagedView pagedView;
    public final int endIndex;
    public final int startIndex;

    public PageSwapRunnable(PagedView pagedView, int i, int i2) {
        this.pagedView = pagedView;
        this.startIndex = i;
        this.endIndex = i2;
    }

    @Override
    public final void run() {
        PagedView pagedView = this.pagedView;
        int i = this.startIndex;
        pagedView.snapToPage(i);
        int i2 = this.endIndex;
        // Example: start 2 and end 5 give step 1 and pages 2 to 4. Start 5 and end 2 give step -1
        // and pages 3 to 5. Equal indices animate only that one page, with step 1.
        int i3 = i2 < i ? -1 : 1;
        int i4 = i2 < i ? i2 + 1 : i;
        if (i2 > i) {
            i = i2 - 1;
        }
        for (int i5 = i4; i5 <= i; i5++) {
            PagedView pagedView2 = this.pagedView;
            View childAt = pagedView2.getChildAt(i5);
            // start each shifted page at its old position and slide it into place
            childAt.setTranslationX((pagedView2.getViewportOffsetX() + pagedView2.getPageOffset(i5)) - (pagedView2.getViewportOffsetX() + pagedView2.getPageOffset(i5 + i3)));
            AnimatorSet animatorSet = new AnimatorSet();
            // Each page gets its own AnimatorSet with the view's animDuration, so all the shifts
            // run in parallel.
            animatorSet.setDuration(this.pagedView.animDuration);
            animatorSet.playTogether(ObjectAnimator.ofFloat(childAt, "translationX", 0.0f));
            animatorSet.start();
        }
        // The focused view is removed and re-added only after the animations start, so the offsets
        // above are computed from the old child order.
        this.pagedView.removeView(this.pagedView.focusedIcon);
        this.pagedView.prepareChild(this.pagedView.focusedIcon, false);
        this.pagedView.addView(this.pagedView.focusedIcon, this.startIndex);
        // Clears any pending page target now that the swap is done.
        this.pagedView.pendingPage = -1;
        if (this.pagedView.pageIndicator != null) {
            PagedView pagedView3 = this.pagedView;
            PageIndicator pageIndicator = pagedView3.pageIndicator;
            int nextPage = pagedView3.getNextPage();
            PagedView pagedView4 = this.pagedView;
            int currentPage = pagedView4.getCurrentPage();
            // The indicator fields are set before updateMarkers so that they match the values
            // passed to it.
            pageIndicator.nextPage = nextPage;
            pageIndicator.currentPage = currentPage;
            pageIndicator.updateMarkers(nextPage, currentPage, false);
        }
        HotseatPageIndicator hotseatIndicator = this.pagedView.hotseatIndicator;
        if (hotseatIndicator != null) {
            hotseatIndicator.setActiveMarker(this.pagedView.getNextPage());
        }
    }
}
