/*
 * RecyclerView adapter that shows the options of an OptionListState as tiles. Each option's layout
 * resource serves as the view type, and binding sets a title, a thumbnail, a click listener and a
 * check overlay. Binding also writes back into the shared state: an option that is active for the
 * given OptionState is added to both checkedOptions and activeOptions, and activeOptions then
 * drives the tile's activated state. checkMode picks the overlay: 1 a corner accent check, 2 a
 * centred check, 3 a centred grey check that differs for active options. Other modes only set
 * accessibility text or clear the foreground.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.util.List;

public final class OptionTileAdapter extends RecyclerView.Adapter {
    public final OptionListState dataHolder;

    public final OptionState activeFilter;

    public OptionTileAdapter(OptionListState options, OptionState state) {
        this.dataHolder = options;
        this.activeFilter = state;
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is a layout resource id, which onCreateViewHolder inflates directly.
        return ((OptionItem) this.dataHolder.options.get(position)).getLayoutResId();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        AccessibleTitleHolder holder = new AccessibleTitleHolder(itemView);
        holder.titleView = (TextView) itemView.findViewById(R.id.option_label);
        holder.fallbackView = itemView.findViewById(R.id.option_tile);
        holder.titleText = null;
        return holder;
    }

    @Override
    public final int getItemCount() {
        return this.dataHolder.options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccessibleTitleHolder titleHolder = (AccessibleTitleHolder) holder;
        OptionListState state = this.dataHolder;
        List options = state.options;
        // checkMode selects the overlay style below. 0 skips both overlays and foreground
        // clearing.
        int size = state.checkMode;
        View itemView = state.rootView;
        OptionItem item = (OptionItem) options.get(position);
        OptionState filter = this.activeFilter;
        // An exception from isActive is printed and binding continues with both lists as they
        // were.
        try {
            if (item.isActive(filter)) {
                // The contains checks keep each option at most once in each list when a tile is
                // bound again.
                if (!state.checkedOptions.contains(item)) {
                    state.checkedOptions.add(item);
                }
                if (!state.activeOptions.contains(item)) {
                    state.activeOptions.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView titleView = titleHolder.titleView;
        View fallbackView = titleHolder.fallbackView;
        // The title is shown only when show_color_option_title is true. Otherwise the view keeps
        // its inflated visibility.
        if (titleView != null && titleView.getContext().getResources().getBoolean(R.bool.show_color_option_title)) {
            titleView.setText(item.getTitle());
            titleView.setVisibility(View.VISIBLE);
        }
        // Uses activeOptions after the update above, so an option found active during this bind is
        // shown activated at once.
        titleHolder.itemView.setActivated(state.activeOptions.contains(item));
        item.bindThumbnailTile(fallbackView);
        titleHolder.itemView.setOnClickListener(new ClickListener2(8, this, item));
        Resources resources = itemView.getContext().getResources();
        boolean changePreviewed = false;
        // Mode 1 pins the check to the bottom-right (gravity 85) and insets it by check_offset.
        // Passing true selects the applied-previewed description.
        if (size == 1 && state.checkedOptions.contains(item)) {
            Drawable drawable = resources.getDrawable(R.drawable.check_circle_accent_24dp, itemView.getContext().getTheme());
            int gravity = Gravity.BOTTOM | Gravity.RIGHT; // 85
            int width = resources.getDimensionPixelSize(R.dimen.check_size);
            int offset = resources.getDimensionPixelOffset(R.dimen.check_offset);
            changePreviewed = true;
            applyCheckOverlay(item, titleHolder, drawable, gravity, width, offset, changePreviewed);
        } else if (size == 2 && state.checkedOptions.contains(item)) {
            Drawable drawable = resources.getDrawable(R.drawable.wallpaper_check_circle_24dp, itemView.getContext().getTheme());
            int gravity = Gravity.CENTER; // 17
            int width = resources.getDimensionPixelSize(R.dimen.center_check_size);
            int offset = 0;
            changePreviewed = true;
            applyCheckOverlay(item, titleHolder, drawable, gravity, width, offset, changePreviewed);
        } else if (size == 3 && state.checkedOptions.contains(item)) {
            Drawable drawable = resources.getDrawable(state.activeOptions.contains(item) ? R.drawable.check_circle_grey_large : R.drawable.check_circle_grey_large_not_select, itemView.getContext().getTheme());
            int gravity = Gravity.CENTER; // 17
            int size1 = resources.getDimensionPixelSize(R.dimen.center_check_size);
            int margin = 0;
            boolean isActive = state.activeOptions.contains(item);
            applyCheckOverlay(item, titleHolder, drawable, gravity, size1, margin, isActive);
        } else if (state.checkedOptions.contains(item)) {
            titleHolder.bindAccessibility(itemView.getContext(), item, R.string.option_previewed_description);
        } else if (size != 0) {
            if (size == 3) {
                if (state.activeOptions.contains(item)) {
                    titleHolder.bindAccessibility(itemView.getContext(), item, R.string.option_previewed_description);
                } else {
                    titleHolder.bindAccessibility(itemView.getContext(), item, R.string.option_change_applied_previewed_description);
                }
            }
            fallbackView.setForeground(null);
        }
    }

    /**
     * Draws the check as a layer over the tile's current foreground, or as the only layer when
     * there is none, then sets the accessibility text.
     */
    public final void applyCheckOverlay(OptionItem item, AccessibleTitleHolder holder, Drawable check, int gravity, int checkSize, int inset, boolean isPreview) {
        View fallbackView = holder.fallbackView;
        Drawable[] layers = new Drawable[]{fallbackView.getForeground(), check};
        if (fallbackView.getForeground() == null) {
            layers = new Drawable[]{check};
        }
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // The check is always the last layer: index 1 when a foreground exists, 0 otherwise.
        int layerIndex = layers.length - 1;
        layerDrawable.setLayerGravity(layerIndex, gravity);
        layerDrawable.setLayerWidth(layerIndex, checkSize);
        layerDrawable.setLayerHeight(layerIndex, checkSize);
        // The inset applies only to the bottom and right edges, which moves a bottom-right check
        // inward. The centred modes pass 0.
        layerDrawable.setLayerInsetBottom(layerIndex, inset);
        layerDrawable.setLayerInsetRight(layerIndex, inset);
        holder.fallbackView.setForeground(layerDrawable);
        View parent = this.dataHolder.rootView;
        if (isPreview) {
            holder.bindAccessibility(parent.getContext(), item, R.string.option_applied_previewed_description);
        } else {
            holder.bindAccessibility(parent.getContext(), item, R.string.option_applied_description);
        }
    }
}
