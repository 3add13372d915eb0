/*
 * Fills a RecyclerView with one dock preview cell per entry in previewDrawables, inflating
 * dock_preview_item with dockSettingActivity as context. Each position's drawable goes one of two
 * ways, chosen by previewVisibility. It either becomes the icon's background, with the content
 * frame's top margin set to zero, or it is drawn above the title text.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;
import com.r.launcher.setting.DockBgSettingActivity;

import java.util.Map;

/* Adapter for the dock preview items */
public final class DockPreviewAdapter extends RecyclerView.Adapter {
    /* Drawable shown for each preview position */
    public Map<Integer, Drawable> previewDrawables;
    /* Positions whose drawable is shown as the icon background instead of above the text */
    public Map<Integer, Boolean> previewVisibility;
    /**
     * Supplies the inflater context and display metrics, so it must be set before any holder is
     * created or bound.
     */
    public DockBgSettingActivity dockSettingActivity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(dockSettingActivity);
        View view = inflater.inflate(R.layout.dock_preview_item, parent, false);
        ItemViewHolder11 holder = new ItemViewHolder11(view);
        holder.titleView = view.findViewById(R.id.dock_preview_text_icon);
        holder.iconView = view.findViewById(R.id.dock_preview_icon);
        holder.frameView = view.findViewById(R.id.dock_preview_item_content);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder11 myHolder = (ItemViewHolder11) holder;
        // Positions are looked up as keys, so items are expected under keys 0 to size−1; a missing
        // key gives null, which clears the icon.
        Drawable userDrawable = previewDrawables.get(position);

        // Positions absent from previewVisibility fall back to the drawable-above-text mode.
        boolean isVisible = false;
        if (previewVisibility.containsKey(position)) {
            isVisible = previewVisibility.get(position);
        }

        if (isVisible) {
            // The cast assumes the item lives in a GridLayoutManager list; other layout params
            // would throw ClassCastException.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) myHolder.frameView.getLayoutParams();
            layoutParams.topMargin = Utilities.dpToPx(0, dockSettingActivity.getResources().getDisplayMetrics());
            myHolder.frameView.setLayoutParams(layoutParams);
            myHolder.iconView.setBackgroundDrawable(userDrawable);
        } else {
            // setCompoundDrawables uses the drawable's existing bounds, so each drawable needs
            // bounds set beforehand or it draws nothing.
            myHolder.titleView.setCompoundDrawables(null, userDrawable, null, null);
        }
    }

    @Override
    public int getItemCount() {
        return previewDrawables.size();
    }
}
