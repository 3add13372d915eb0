/*
 * List adapter that wraps each view of another ListAdapter in a DragSortItemWrapper frame and lets
 * the DragSortListView adjust that frame before it is shown. It passes null header and footer
 * lists to HeaderViewListAdapter and leaves the item data to the wrapped adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.r.sidebar.dslv.DragSortListView;

public final class DragSortHeaderAdapter extends HeaderViewListAdapter {
    public final DragSortListView listView;
    public final ListAdapter wrappedAdapter;

    /**
     * @param listAdapter   ListAdapter to wrap.
     * @param dragSortListView The DSLV that will use this adapter.
     */
    public DragSortHeaderAdapter(DragSortListView dragSortListView, ListAdapter listAdapter) {
        super(null, null, listAdapter);
        this.listView = dragSortListView;
        this.wrappedAdapter = listAdapter;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        DragSortItemWrapper frameLayout;
        DragSortListView listView = this.listView;
        Adapter adapter = this.wrappedAdapter;
        // A recycled view must be a wrapper made here. Its single child is offered back to the
        // wrapped adapter for reuse and is swapped out only if a different view comes back.
        if (convertView != null) {
            frameLayout = (DragSortItemWrapper) convertView;
            View oldChild = frameLayout.getChildAt(0);
            View wrappedView = adapter.getView(i, oldChild, frameLayout);
            if (wrappedView != oldChild) {
                frameLayout.removeViewAt(0);
                frameLayout.addView(wrappedView);
            }
        } else {
            frameLayout = new DragSortItemWrapper(listView.getContext());
            frameLayout.slotHeight = 48;
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the frame fills the row width and wraps
            // its child's height.
            frameLayout.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            frameLayout.setClipChildren(true);
            frameLayout.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            frameLayout.addView(adapter.getView(i, null, frameLayout));
        }
        // The list view counts header rows, so the adapter position is shifted by the header
        // count: item 0 under two headers is list position 2.
        int headerViewsCount = listView.getHeaderViewsCount() + i;
        int state = DragSortListView.sState;
        listView.adjustItemView(frameLayout, headerViewsCount, true);
        return frameLayout;
    }
}
