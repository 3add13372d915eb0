/*
 * Relays adapter data events to one target object, chosen by the kind code given at construction.
 * Kind 0 is a ListAdapterWrapper, 1 a DragSortListView, 2 a DraggableGridViewPager, 3 a
 * HorizontalListView, 4 a ListPopupWindow, and any other value a ViewPager. The target is cast on
 * every event, so the kind must match the object passed in, or the cast throws ClassCastException.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.viewpager.widget.ViewPager;

import com.r.draggablegridviewpager.DraggableGridViewPager;
import com.r.sidebar.dslv.DragSortListView;
import com.r.sidebar.ui.HorizontalListView;

public final class ObserverAdapter extends DataSetObserver {
    public final int kind;
    public final Object target;

    public ObserverAdapter(Object target, int kind){
        this.kind=kind;
        this.target=target;
    }
    /**
     * On a change, kind 0 marks the wrapper's data as changed before notifying the wrapper's own
     * observers. Kind 4 re-shows the popup only while it is already showing, so a hidden popup
     * stays hidden.
     */
    @Override public final void onChanged() {
        switch (kind) {
            case 0:
                ListAdapterWrapper listAdapterWrapper = (ListAdapterWrapper) target;
                listAdapterWrapper.dataChanged = true;
                listAdapterWrapper.notifyDataSetChanged();
                break;
            case 1:
                DragSortListView dragSortListView = (DragSortListView) target;
                // Kind 1 acts only when q equals 4; for any other value of q the event is ignored.
                if (dragSortListView.q == 4) {
                    dragSortListView.e();
                }
                break;
            case 2:
                DraggableGridViewPager draggableGridViewPager = (DraggableGridViewPager) target;
                DraggableGridViewPager.rebuildChildren(draggableGridViewPager);
                break;
            case 3:
                HorizontalListView v = (HorizontalListView)target;
                v.f = true;
                v.i();
                v.invalidate();
                v.requestLayout();
                break;
            case 4:
                ListPopupWindow p= (ListPopupWindow) target;
                if(p.mPopup.isShowing()){
                    p.show();
                }
                break;
            default:
                ((ViewPager)target).f();
        }

    }

    /**
     * Invalidation matches onChanged for kinds 1, 2 and the default. It differs for three kinds:
     * kind 0 clears the wrapper's changed flag, kind 4 dismisses the popup, and kind 3 calls i()
     * and e() and removes every child view before asking for a new layout.
     */
    @Override public final void onInvalidated() {
        switch (kind) {
            case 0:
                ListAdapterWrapper listAdapterWrapper = (ListAdapterWrapper) target;
                listAdapterWrapper.dataChanged = false;
                listAdapterWrapper.notifyDataSetInvalidated();
                break;
            case 1:
                DragSortListView dragSortListView = (DragSortListView) target;
                if (dragSortListView.q == 4) {
                    dragSortListView.e();
                }
                break;
            case 2:
                DraggableGridViewPager draggableGridViewPager = (DraggableGridViewPager) target;
                DraggableGridViewPager.rebuildChildren(draggableGridViewPager);
                break;
            case 4:
                ((ListPopupWindow)target).dismiss();
                break;
            case 3:
                HorizontalListView v = (HorizontalListView)target;
                v.i();
                v.e();
                v.removeAllViewsInLayout();
                v.requestLayout();
                v.invalidate();
                v.requestLayout();
                break;
            default:
                ((ViewPager)target).f();
        }
    }
}
