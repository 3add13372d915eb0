package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Long press on an app of SearchAppsAdapter (the recent list takes (adapter, position, holder), the tips list
 * (adapter, holder, position)): a short vibration, then the adapter's action listener, if any, gets the item and
 * the pressed view's bounds on screen (in the adapter's tempRect).
 */
public final class AppLongClickListener implements View.OnLongClickListener {
    public final SearchAppsAdapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public AppLongClickListener(SearchAppsAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public AppLongClickListener(SearchAppsAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this(adapter, position, holder);
    }

    @Override
    public boolean onLongClick(View view) {
        SearchAppsAdapter adapter = this.adapter;
        if (adapter.vibrator != null) {
            adapter.vibrator.vibrate(20);
        }
        Rect rect = adapter.tempRect;
        view.getGlobalVisibleRect(rect);
        if (adapter.actionListener != null) {
            adapter.actionListener.onAppLongClick((AppItem2) adapter.apps.get(this.position), rect);
        }
        return true;
    }
}
