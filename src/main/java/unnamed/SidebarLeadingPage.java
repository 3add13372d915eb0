package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.r.slidingmenu.BaseContainer;
import com.r.slidingmenu.SidebarDigitClockDateView;

/**
 * The first page of the full sidebar (ActionRunnable2 kind 3, not in simple mode): the clock and
 * date, then the phone's state (storage, memory, battery, network). Loading, refresh and cancel
 * reach the panels inside it.
 */
public final class SidebarLeadingPage extends BaseContainer {

    public SidebarLeadingPage(FragmentActivity activity) {
        super(activity);
        setOrientation(VERTICAL);
        addView(new SidebarDigitClockDateView(activity, null));
        addView(new SidebarSystemStateView(activity));
    }

    @Override
    public void startLoading() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseContainer) {
                ((BaseContainer) child).startLoading();
            }
        }
    }

    @Override
    public void cancelLoading() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseContainer) {
                ((BaseContainer) child).cancelLoading();
            }
        }
    }

    @Override
    public void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseContainer) {
                ((BaseContainer) child).refresh();
            }
        }
    }
}
