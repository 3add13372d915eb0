/*
 * Keeps a horizontally scrolling option list in step with accessibility focus. When a child gains
 * accessibility focus at or past the last fully visible item, the list scrolls one tile forward;
 * at or before the first fully visible item (except position 0) it scrolls one tile back. The
 * event then goes to the base delegate unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

public final class AccessibilityDelegateImpl extends AccessibilityDelegateBase {
    public final OptionListHost host;

    public AccessibilityDelegateImpl(OptionListHost host, RecyclerView view) {
        super(view);
        this.host = host;
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // this.host is the list owner; the host parameter is the ViewGroup that sends the event.
        RecyclerView recyclerView = this.host.recyclerView;
        if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager().canScrollHorizontally()) {
            // 32768 is AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED; other event types pass
            // through without scrolling.
            if (event.getEventType() == 32768) {
                int childPosition = recyclerView.getChildLayoutPosition(child);
                int dimensionPixelOffset = recyclerView.getContext().getResources().getDimensionPixelOffset(R.dimen.option_tile_width);
                // One step is a tile plus its horizontal margin on both sides, e.g. a 100px tile
                // with 8px margins scrolls 116px.
                int scrollDistance = recyclerView.getContext().getResources().getDimensionPixelOffset(R.dimen.option_tile_margin_horizontal) * 2 + dimensionPixelOffset;
                // The cast requires the horizontal layout manager to be a LinearLayoutManager.
                if (childPosition >= ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition()) {
                    recyclerView.scrollBy(scrollDistance, 0);
                } else if (childPosition <= ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() && childPosition != 0) {
                    // Focusing position 0 never scrolls back.
                    recyclerView.scrollBy(-scrollDistance, 0);
                }
            }
        }
        return super.onRequestSendAccessibilityEvent(host, child, event);
    }
}
