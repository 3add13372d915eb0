package unnamed;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.List;

/**
 * Span sizes of WidgetViewPagerFragment's 6-span grids, by the widget's size as on
 * SelectWidgetActivity: the wide sizes (4x1, 4x2, 4x3) take a whole row, the larger square ones
 * (3x3, 4x4, 4x6) half a row and 2x2 a third. Kind 0 sizes the recommended list of the recommend
 * page, kind 1 its lower list, any other kind the single list of a category page.
 */
public final class WidgetSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final WidgetViewPagerFragment fragment;
    public final int kind;

    public WidgetSpanSizeLookup(WidgetViewPagerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        List<WidgetCfgBean> items = kind == 1 ? fragment.normalItems : fragment.recommendedItems;
        String span = items.get(position).getSpan();
        if (TextUtils.equals(span, "4x1") || TextUtils.equals(span, "4x2") || TextUtils.equals(span, "4x3")) {
            return 6;
        }
        if (TextUtils.equals(span, "3x3") || TextUtils.equals(span, "4x4") || TextUtils.equals(span, "4x6")) {
            return 3;
        }
        return 2;
    }
}
