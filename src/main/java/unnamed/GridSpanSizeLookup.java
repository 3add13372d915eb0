/*
 * Gives GridLayoutManager the column span of each position, reading one of three sources chosen by
 * kind: an AppsAdapter for kind 0, a list of ClockFreeStyleBean for kind 1, and the widget list in
 * a WidgetTabFragment2's view model for any other kind. The one-argument constructor fixes kind 0,
 * while the two-argument one pairs any kind with any source, so a mismatched pair fails at the
 * cast in getSpanSize.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final Object source;
    public final int kind;

    public GridSpanSizeLookup(AppsAdapter appsAdapter) {
        this.kind = 0;
        this.source = appsAdapter;
        // Only this constructor turns on the span index cache; the two-argument one leaves it off.
        setSpanIndexCacheEnabled(true);
    }

    @Override
    public final int getSpanSize(int position) {
        switch (this.kind) {
            case 0:
                AppsAdapter appsAdapter = (AppsAdapter) this.source;
                int itemViewType = appsAdapter.getItemViewType(position);
                // View types 2 and 4 take a single cell; every other type fills a whole row of
                // appsAdapter.cols cells.
                return (itemViewType == 2 || itemViewType == 4) ? 1 : appsAdapter.cols;
            case 1:
                ArrayList arrayList = (ArrayList) this.source;
                // Positions past the end of the list fall back to one cell instead of throwing.
                if (position >= arrayList.size()) {
                    return 1;
                }
                Object obj = arrayList.get(position);
                obj.getClass();
                // A bean four cells wide spans 2 grid columns; any other width spans 1.
                return ((ClockFreeStyleBean) obj).getSpan_x() == 4 ? 2 : 1;
            default:
                List items;
                ContentBundle contentBundle;
                WidgetViewModel widgetViewModel = ((WidgetTabFragment2) this.source).getViewModel();
                EmptyState emptyState = null;
                ListViewModel widgets = widgetViewModel == null ? null : widgetViewModel.widgets;
                if (widgets != null) {
                    emptyState = (EmptyState) widgets.getValue();
                }
                if (emptyState instanceof ContentBundle) {
                    contentBundle = (ContentBundle) emptyState;
                } else {
                    contentBundle = null;
                }
                // A missing view model, a null value, a state that is not a ContentBundle or null
                // items all become an empty list, so every position then gets span 1.
                if (contentBundle == null || (items = contentBundle.getItems()) == null) {
                    items = CollectionsKt.emptyList();
                }
                items.getClass();
                if (position >= 0 && position < items.size()) {
                    WidgetTabItem widgetTabItem = (WidgetTabItem) items.get(position);
                    if (widgetTabItem instanceof WidgetTabItem) {
                        // The display span is clamped to 1..6, so a span of 8 gives 6 and a span
                        // of 0 gives 1.
                        return RangesKt.coerceIn(widgetTabItem.info.getDisplaySpanX(), 1, 6);
                    }
                    ThrowHelper.failNoWhenBranch();
                    return 0;
                }
                return 1;
        }
    }

    public GridSpanSizeLookup(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
