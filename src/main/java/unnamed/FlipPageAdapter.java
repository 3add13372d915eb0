/*
 * Shows the live views held in FlipWidgetView.subWidgets as pages. onCreateViewHolder makes an
 * empty full-size FrameLayout for each page. onBindViewHolder moves the sub-widget at that
 * position into the page, so each view sits in whichever page is bound to it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.widget.FlipWidgetView;

/**
 * The flip widget's pages: one full-size page per entry of the view's subWidgets, the edit
 * placeholder last. Each sub-widget view is moved into the page that shows it.
 */
public final class FlipPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FlipWidgetView flipWidgetView;

    public FlipPageAdapter(FlipWidgetView flipWidgetView) {
        this.flipWidgetView = flipWidgetView;
    }

    @Override
    public int getItemCount() {
        return flipWidgetView.subWidgets.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(parent.getContext());
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout page = (FrameLayout) holder.itemView;
        // A reused page may still hold the sub-widget it showed before, so it is emptied first.
        page.removeAllViews();
        View subWidget = flipWidgetView.subWidgets.get(position);
        // A view can have only one parent, and addView throws if it still has one, so the view is
        // detached from its previous page first.
        if (subWidget.getParent() instanceof ViewGroup) {
            ((ViewGroup) subWidget.getParent()).removeView(subWidget);
        }
        page.addView(subWidget, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
