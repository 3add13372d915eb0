/*
 * Answers PagerAdapterSource queries by reading a WidgetSession: its current state's entries and
 * count, and the pager layout manager's first visible position. flushPending releases the session
 * handle.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class PagerAdapterDelegate implements PagerAdapterSource {
    public final WidgetSession session;

    public PagerAdapterDelegate(WidgetSession session) {
        this.session = session;
    }

    @Override
    public final void flushPending() {
        SessionHandle sessionHandle = this.session.sessionHandle;
        // A null handle means there is nothing to release.
        if (sessionHandle != null) {
            ((SessionHandleImpl) sessionHandle).release();
        }
    }

    @Override
    public final boolean isEmpty2() {
        // Returns true when the state's entries are non-empty.
        return !((Collection) this.session.getState().entries).isEmpty();
    }

    @Override
    public final int getFirstVisiblePosition() {
        return this.session.pager.layoutManager.firstVisiblePosition();
    }

    @Override
    public final int getLastItemPosition() {
        // CollectionsKt.last throws NoSuchElementException on an empty list, so call this only
        // when entries has at least one element.
        return ((EntryWrapper) (PagerEntry) CollectionsKt.last(this.session.getState().entries)).position;
    }

    @Override
    public final int getItemCount() {
        return this.session.getState().count;
    }
}
