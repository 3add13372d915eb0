/*
 * RecyclerView that a ViewPager2 holds: it reports accessibility events under the classic
 * ViewPager class name, takes both event indices from the pager's d field, and handles or
 * intercepts touches only while the pager's r field is true.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerRecyclerView extends RecyclerView {
    public final ViewPager2 pager;

    public ViewPagerRecyclerView(ViewPager2 viewPager2, Context context) {
        super(context);
        this.pager = viewPager2;
    }

    @Override // android.view.View
    public final CharSequence getAccessibilityClassName() {
        this.pager.t.getClass();
        return super.getAccessibilityClassName();
    }

    @Override // android.view.View
    public final void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        // From and to index are the same value, so the event names a single position.
        accessibilityEvent.setFromIndex(this.pager.d);
        accessibilityEvent.setToIndex(this.pager.d);
        accessibilityEvent.setSource((ViewPager2) this.pager.t.e);
        // This class name makes accessibility services describe the list as a ViewPager rather
        // than a RecyclerView.
        accessibilityEvent.setClassName("androidx.viewpager.widget.ViewPager");
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // When r is false, false is returned without calling super, so the list neither intercepts
        // nor consumes the gesture.
        return this.pager.r && super.onInterceptTouchEvent(motionEvent);
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return this.pager.r && super.onTouchEvent(motionEvent);
    }
}
