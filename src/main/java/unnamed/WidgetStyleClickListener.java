package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean;

/**
 * Click on a style tile of WidgetThemeAdapter: on the list's next frame WidgetTask kind 0 applies the
 * style to the edited widget, hides the style panel (parentView) and moves the current-style mark.
 */
public final class WidgetStyleClickListener implements View.OnClickListener {
    public final ClockFreeStyleBean item;
    public final ComposeWidgetHolder holder;
    public final RecyclerView listView;
    public final WidgetThemeAdapter adapter;
    public final int position;
    public final View parentView;

    public WidgetStyleClickListener(ClockFreeStyleBean item, ComposeWidgetHolder holder, RecyclerView listView,
            WidgetThemeAdapter adapter, int position, View parentView) {
        this.item = item;
        this.holder = holder;
        this.listView = listView;
        this.adapter = adapter;
        this.position = position;
        this.parentView = parentView;
    }

    @Override
    public void onClick(View view) {
        listView.post(new WidgetTask(holder, item, parentView, item.getName(), adapter, position));
    }
}
