/*
 * Exposes a pager's state as a range of indices. It reports whether any page is visible, gives the
 * first and last visible indices clamped to valid bounds and the total page count, and can clear
 * the pager's session.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class PagerScrollCallback implements PagerAdapterSource {
    public final PagerState pager;

    public PagerScrollCallback(PagerState pager) {
        this.pager = pager;
    }

    @Override
    public void clearSession() {
        SessionHandle session = this.pager.session;
        if (session != null) {
            ((SessionHandleImpl) session).clear();
        }
    }

    @Override
    public boolean hasItems() {
        return !((Collection) this.pager.getLayoutInfo().visiblePages).isEmpty();
    }

    @Override
    public int getStartIndex() {
        // A negative first-visible value is clamped to 0.
        return Math.max(0, this.pager.scrollPosition.firstVisiblePage.getIntValue());
    }

    @Override
    public int getLastIndex() {
        // CollectionsKt.last throws on an empty list, so call this only while hasItems is true.
        // The result is capped at pageCount - 1.
        return Math.min(getItemCount() - 1,
                ((MeasuredPage) (PageInfo) CollectionsKt.last(this.pager.getLayoutInfo().visiblePages)).index);
    }

    @Override
    public int getItemCount() {
        return this.pager.getLayoutInfo().pageCount;
    }
}
