/*
 * SnapHelper that makes a RecyclerView move a whole page at a time through a paged grid and come
 * to rest on the first item of a page. variant chooses which layout manager class each method
 * expects and which mode is given to PageSmoothScroller; variant 0 and the default both expect the
 * imported PageGridLayoutManager, while 1 expects DesktopPageGridLayoutManager. A fling faster
 * than 1000 on either axis goes through onFling, which builds a scroller with createSnapScroller,
 * picks the next or previous page with findTargetSnapPosition and starts a smooth scroll. Settling
 * after a drag uses findSnapView and calculateDistanceToFinalSnap, both of which defer to the
 * layout manager's page data.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.android.customization.model.color.PageGridLayoutManager;
import com.r.launcher.desktop.DesktopPageGridLayoutManager;

public final class PageSnapHelper extends SnapHelper {

    /**
     * Set by attachToRecyclerView and read by onFling and createSnapScroller; onFling dereferences
     * it, so the helper must be attached before a fling arrives.
     */
    public RecyclerView mRecyclerView;
    public final int variant; // 0=PageGridLayoutManager snap, 1=DesktopPageGridLayoutManager snap, 2=color PageGridLayoutManager snap

    /**
     * Any value other than 0 or 1 takes the default branch in every method.
     */
    public PageSnapHelper(int variant) {
        this.variant = variant;
    }

    @Override
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        // Every branch does the same thing: the base SnapHelper installs its fling and scroll
        // listeners, then the view is kept for later use. The base call throws if the view already
        // has another OnFlingListener.
        switch (variant) {
            case 0: {
                super.attachToRecyclerView(recyclerView);
                this.mRecyclerView = recyclerView;
                return;
            }
            case 1: {
                super.attachToRecyclerView(recyclerView);
                this.mRecyclerView = recyclerView;
                return;
            }
            default: {
                super.attachToRecyclerView(recyclerView);
                this.mRecyclerView = recyclerView;
                return;
            }
        }
    }

    /**
     * Returns the {x, y} scroll that the layout manager computes for targetView's adapter
     * position; a manager of any other class yields {0, 0}, so no snap scroll is made.
     */
    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        switch (variant) {
            case 0: {
                int position = layoutManager.getPosition(targetView);
                int[] distances = new int[2];
                if (layoutManager instanceof PageGridLayoutManager) {
                    return ((PageGridLayoutManager) layoutManager).calculateDistanceToPosition(position);
                }
                return distances;
            }
            case 1: {
                int position = layoutManager.getPosition(targetView);
                int[] distances = new int[2];
                // Variant 1 asks the desktop grid manager instead, and the unused distances array
                // is the fallback.
                if (layoutManager instanceof DesktopPageGridLayoutManager) {
                    return ((DesktopPageGridLayoutManager) layoutManager).calculateDistanceToPosition(position);
                }
                return distances;
            }
            default: {
                int position = layoutManager.getPosition(targetView);
                int[] distances = new int[2];
                if (layoutManager instanceof PageGridLayoutManager) {
                    return ((PageGridLayoutManager) layoutManager).calculateDistanceToPosition(position);
                }
                return distances;
            }
        }
    }

    /**
     * A null result makes onFling return false and leave the fling to RecyclerView. Otherwise the
     * scroller gets the RecyclerView and a mode: 1 for variant 0, 0 for variant 1 and 2 for the
     * default.
     */
    @Override
    public final LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        switch (variant) {
            case 0:
                if (!(layoutManager instanceof ScrollVectorProvider)) {
                    return null;
                }
                return new PageSmoothScroller(mRecyclerView, 1);
            case 1:
                if (!(layoutManager instanceof ScrollVectorProvider)) {
                    return null;
                }
                return new PageSmoothScroller(mRecyclerView, 0);
            default:
                if (!(layoutManager instanceof ScrollVectorProvider)) {
                    return null;
                }
                return new PageSmoothScroller(mRecyclerView, 2);
        }
    }

    /**
     * Chooses the child the base class snaps to once scrolling stops. A focused child wins;
     * otherwise it is the child whose adapter position is the first of the current page. If that
     * item is not attached, the first child is used; with no children, or with another manager
     * class, the result is null, meaning no snap.
     */
    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View masterpiece = null;
        switch (variant) {
            case 0: {
                if (layoutManager instanceof PageGridLayoutManager) {
                    PageGridLayoutManager pGLM = (PageGridLayoutManager) layoutManager;
                    if (pGLM.getFocusedChild() != null) {
                        return pGLM.getFocusedChild();
                    } else if (pGLM.getChildCount() > 0) {
                        // Page index times pageSize is the adapter position of the page's first
                        // item, e.g. page 2 with pageSize 20 gives 40. The loop searches the
                        // attached children for it because child index and adapter position differ
                        // once earlier items are recycled.
                        int index = pGLM.getPageIndexByOffset() * pGLM.pageSize;
                        for (int i = 0; i < pGLM.getChildCount(); i++) {
                            View currentChild = pGLM.getChildAt(i);
                            int position = pGLM.getPosition(currentChild);

                            if (position == index) {
                                return pGLM.getChildAt(i);
                            }
                        }
                        // Falls back to the first attached child, which may not start a page.
                        return pGLM.getChildAt(0);
                    }
                }
                return masterpiece;
            }
            case 1: {
                // Same search as variant 0, using DesktopPageGridLayoutManager's page index and
                // pageSize.
                if (layoutManager instanceof DesktopPageGridLayoutManager) {
                    DesktopPageGridLayoutManager dPGLM = (DesktopPageGridLayoutManager) layoutManager;
                    if (dPGLM.getFocusedChild() != null) {
                        return dPGLM.getFocusedChild();
                    } else if (dPGLM.getChildCount() > 0) {
                        int index = dPGLM.getPageIndexByOffset() * dPGLM.pageSize;
                        for (int i = 0; i < dPGLM.getChildCount(); i++) {
                            View currentChild = dPGLM.getChildAt(i);
                            int position = dPGLM.getPosition(currentChild);

                            if (position == index) {
                                return dPGLM.getChildAt(i);
                            }
                        }
                        return dPGLM.getChildAt(0);
                    }
                }
                return masterpiece;
            }
            default: {
                // Same search as variant 0, on the same PageGridLayoutManager class.
                if (layoutManager instanceof PageGridLayoutManager) {
                    com.android.customization.model.color.PageGridLayoutManager pGLM =
                            (PageGridLayoutManager) layoutManager;
                    if (pGLM.getFocusedChild() != null) {
                        return pGLM.getFocusedChild();
                    } else if (pGLM.getChildCount() > 0) {
                        int index = pGLM.getPageIndexByOffset() * pGLM.pageSize;
                        for (int i = 0; i < pGLM.getChildCount(); i++) {
                            View currentChild = pGLM.getChildAt(i);
                            int position = pGLM.getPosition(currentChild);

                            if (position == index) {
                                return pGLM.getChildAt(i);
                            }
                        }
                        return pGLM.getChildAt(0);
                    }
                }
                return masterpiece;
            }
        }
    }

    /**
     * Maps a fling to the first position of the next or previous page. Only speeds beyond 1000
     * count, and the page is clamped: with pageSize 12, currentPageIndex 3 and 4 pages, velocityX
     * 1500 stays on page 3 and gives 36, while velocityX -2000 gives page 2 and 24. A slower fling
     * leaves -1, which onFling reads as no target.
     */
    @Override
    public final int findTargetSnapPosition(RecyclerView.LayoutManager pLayoutManager, int velocityX, int velocityY) {
        int targetPosition = -1;
        switch (variant) {
            case 0: {
                if (!(pLayoutManager instanceof PageGridLayoutManager)) {
                    return targetPosition;
                } else {
                    PageGridLayoutManager pPageGridLayoutManager = (PageGridLayoutManager) pLayoutManager;
                    int num_action_than_row = pPageGridLayoutManager.pageSize;
                    // Horizontal velocity is checked only when the manager scrolls horizontally;
                    // velocityY is used only when the manager cannot scroll horizontally but can
                    // scroll vertically.
                    if (pPageGridLayoutManager.canScrollHorizontally()) {
                        if (velocityX > 1000) {
                            int nextPage = pPageGridLayoutManager.currentPageIndex + 1;
                            // Clamping keeps the target on the last page when the grid is already
                            // there, so a forward fling snaps back to that page's first item.
                            if (nextPage >= pPageGridLayoutManager.getTotalPageCount()) {
                                nextPage = pPageGridLayoutManager.getTotalPageCount() - 1;
                            }
                            // Multiplying by pageSize turns the page into its first adapter
                            // position, the same item findSnapView looks for.
                            targetPosition = nextPage * num_action_than_row;
                        } else if (velocityX < -1000) {
                            int page = pPageGridLayoutManager.currentPageIndex - 1;
                            // On page 0 a backward fling targets position 0.
                            if (page < 0) {
                                page = 0;
                            }
                            targetPosition = page * num_action_than_row;
                        }
                    } else if (pPageGridLayoutManager.canScrollVertically()) {
                        if (velocityY > 1000) {
                            int nextPage = pPageGridLayoutManager.currentPageIndex + 1;
                            if (nextPage >= pPageGridLayoutManager.getTotalPageCount()) {
                                nextPage = pPageGridLayoutManager.getTotalPageCount() - 1;
                            }
                            targetPosition = nextPage * num_action_than_row;
                        } else if (velocityY < -1000) {
                            int page = pPageGridLayoutManager.currentPageIndex - 1;
                            if (page < 0) {
                                page = 0;
                            }
                            targetPosition = page * num_action_than_row;
                        }
                    }
                    return targetPosition;
                }
            }
            // Identical arithmetic using DesktopPageGridLayoutManager's pageSize, currentPageIndex
            // and page count.
            case 1: {
                if (!(pLayoutManager instanceof DesktopPageGridLayoutManager)) {
                    return targetPosition;
                } else {
                    DesktopPageGridLayoutManager pPageGridLayoutManager = (DesktopPageGridLayoutManager) pLayoutManager;
                    int num_action_than_row = pPageGridLayoutManager.pageSize;
                    if (pPageGridLayoutManager.canScrollHorizontally()) {
                        if (velocityX > 1000) {
                            int nextPage = pPageGridLayoutManager.currentPageIndex + 1;
                            if (nextPage >= pPageGridLayoutManager.getTotalPageCount()) {
                                nextPage = pPageGridLayoutManager.getTotalPageCount() - 1;
                            }
                            targetPosition = nextPage * num_action_than_row;
                        } else if (velocityX < -1000) {
                            int page = pPageGridLayoutManager.currentPageIndex - 1;
                            if (page < 0) {
                                page = 0;
                            }
                            targetPosition = page * num_action_than_row;
                        }
                    } else if (pPageGridLayoutManager.canScrollVertically()) {
                        if (velocityY > 1000) {
                            int nextPage = pPageGridLayoutManager.currentPageIndex + 1;
                            if (nextPage >= pPageGridLayoutManager.getTotalPageCount()) {
                                nextPage = pPageGridLayoutManager.getTotalPageCount() - 1;
                            }
                            targetPosition = nextPage * num_action_than_row;
                        } else if (velocityY < -1000) {
                            int page = pPageGridLayoutManager.currentPageIndex - 1;
                            if (page < 0) {
                                page = 0;
                            }
                            targetPosition = page * num_action_than_row;
                        }
                    }
                    return targetPosition;
                }
            }
            // Identical arithmetic to variant 0, on the same PageGridLayoutManager class.
            default: {
                if (!(pLayoutManager instanceof PageGridLayoutManager)) {
                    return targetPosition;
                } else {
                    com.android.customization.model.color.PageGridLayoutManager pPageGridLayoutManager =
                            (com.android.customization.model.color.PageGridLayoutManager) pLayoutManager;
                    int num_action_than_row = pPageGridLayoutManager.pageSize;
                    if (pPageGridLayoutManager.canScrollHorizontally()) {
                        if (velocityX > 1000) {
                            int nextPage = pPageGridLayoutManager.currentPageIndex + 1;
                            if (nextPage >= pPageGridLayoutManager.getTotalPageCount()) {
                                nextPage = pPageGridLayoutManager.getTotalPageCount() - 1;
                            }
                            targetPosition = nextPage * num_action_than_row;
                        } else if (velocityX < -1000) {
                            int page = pPageGridLayoutManager.currentPageIndex - 1;
                            if (page < 0) {
                                page = 0;
                            }
                            targetPosition = page * num_action_than_row;
                        }
                    } else if (pPageGridLayoutManager.canScrollVertically()) {
                        if (velocityY > 1000) {
                            int nextPage = pPageGridLayoutManager.currentPageIndex + 1;
                            if (nextPage >= pPageGridLayoutManager.getTotalPageCount()) {
                                nextPage = pPageGridLayoutManager.getTotalPageCount() - 1;
                            }
                            targetPosition = nextPage * num_action_than_row;
                        } else if (velocityY < -1000) {
                            int page = pPageGridLayoutManager.currentPageIndex - 1;
                            if (page < 0) {
                                page = 0;
                            }
                            targetPosition = page * num_action_than_row;
                        }
                    }
                    return targetPosition;
                }
            }
        }
    }

    /**
     * Replaces RecyclerView's own fling: returning true means the paged smooth scroll handles it,
     * and false lets RecyclerView fling normally. All three branches run the same steps and differ
     * only through the variant-specific methods they call.
     */
    @Override
    public final boolean onFling(int velocityX, int velocityY) {
        switch (variant) {
            case 0: {
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                // A missing layout manager, a missing adapter, or both speeds at or below 1000 are
                // not handled, matching the threshold in findTargetSnapPosition.
                if (layoutManager == null
                        || mRecyclerView.getAdapter() == null
                        || (Math.abs(velocityY) <= 1000 && Math.abs(velocityX) <= 1000)) {
                    return false;
                }
                // Without ScrollVectorProvider no scroller can be made, so the fling is declined
                // before createSnapScroller runs.
                if (!(layoutManager instanceof ScrollVectorProvider)) {
                    return false;
                } else {
                    RecyclerView.SmoothScroller smoothScroller = createSnapScroller(layoutManager);
                    if (smoothScroller == null) {
                        return false;
                    } else {
                        int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
                        // -1 covers a manager of the wrong class and a fling that is fast only
                        // across the scroll axis, e.g. velocityY 3000 on a horizontal grid.
                        if (targetPosition == -1) {
                            return false;
                        } else {
                            // The target is set before startSmoothScroll, which reads it when the
                            // scroll starts.
                            smoothScroller.setTargetPosition(targetPosition);
                            layoutManager.startSmoothScroll(smoothScroller);
                            return true;
                        }
                    }
                }
            }
            case 1: {
                // Variant 1 follows the same steps; its scroller and target come from the
                // desktop-grid branches.
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                if (layoutManager == null
                        || mRecyclerView.getAdapter() == null
                        || (Math.abs(velocityY) <= 1000 && Math.abs(velocityX) <= 1000)) {
                    return false;
                }
                if (!(layoutManager instanceof ScrollVectorProvider)) {
                    return false;
                } else {
                    RecyclerView.SmoothScroller smoothScroller = createSnapScroller(layoutManager);
                    if (smoothScroller == null) {
                        return false;
                    } else {
                        int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
                        if (targetPosition == -1) {
                            return false;
                        } else {
                            smoothScroller.setTargetPosition(targetPosition);
                            layoutManager.startSmoothScroll(smoothScroller);
                            return true;
                        }
                    }
                }
            }
            default: {
                // The default branch follows the same steps with the mode-2 scroller.
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                if (layoutManager == null
                        || mRecyclerView.getAdapter() == null
                        || (Math.abs(velocityY) <= 1000 && Math.abs(velocityX) <= 1000)) {
                    return false;
                }
                if (!(layoutManager instanceof ScrollVectorProvider)) {
                    return false;
                } else {
                    RecyclerView.SmoothScroller smoothScroller = createSnapScroller(layoutManager);
                    if (smoothScroller == null) {
                        return false;
                    } else {
                        int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
                        if (targetPosition == -1) {
                            return false;
                        } else {
                            smoothScroller.setTargetPosition(targetPosition);
                            layoutManager.startSmoothScroll(smoothScroller);
                            return true;
                        }
                    }
                }
            }
        }
    }
}
