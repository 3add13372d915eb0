/*
 * RecyclerView adapter that shows one page of up to eight icon pack options from the host
 * controller's list, with page choosing which slice. Binding sizes each cell from the screen
 * width, marks options that are in the controller's selection, and loads either a drawable
 * resource or a remote preview. selectIconPack makes the picked option the only selection and
 * refreshes the previously selected cell, which may belong to another adapter. It then saves the
 * choice and notifies the controller's state.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.iconpack.IconPack2Option;
import com.lib.request.Request;
import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class IconPackEditAdapter extends RecyclerView.Adapter {
    public int page = 0;
    public final Context context;
    public final DisplayMetrics displayMetrics;
    public final IconPackSectionController2 host;

    public IconPackEditAdapter(IconPackSectionController2 controller, Context context) {
        this.host = controller;
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * The controller's selectionState and pageCount remember which adapter and which position were
     * selected last.
     */
    public final void selectIconPack(IconPack2Option iconPack2Option, int position) {
        IconPackSectionController2 controller = host;
        ArrayList<IconPack2Option> selectionList = controller.selectedOptions;
        selectionList.clear();
        selectionList.add(iconPack2Option);
        notifyItemChanged(position);

        // The old cell is refreshed before pageCount is overwritten; otherwise it would keep
        // showing as selected.
        final RecyclerView.Adapter previousAdapter = controller.selectionState;
        if (previousAdapter != null) {
            previousAdapter.notifyItemChanged(controller.pageCount);
        }
        controller.pageCount = position;
        controller.selectionState = this;

        // Only the option's name is persisted, and apply() writes it in the background.
        ActivityUtils2.getPrefs(controller.context).edit()
                .putString("theme_icon_pack_preview", selectionList.get(0).name).apply();

        ((ListViewModel) controller.stateHolder.lazyD.getValue()).setValue(Boolean.TRUE);
        controller.updateWarningState();
    }

    @Override
    public final int getItemCount() {
        // For example, 19 options on page 2 give min(8, 19 - 16) = 3 items.
        return Math.min(8, host.options.size() - page * 8);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        IconPackViewHolder iconPackViewHolder = (IconPackViewHolder) viewHolder;
        ViewGroup.LayoutParams lp = iconPackViewHolder.itemView.getLayoutParams();
        // Four items share 90% of the screen width
        lp.width = (int) (displayMetrics.widthPixels * 0.9 / 4);
        // On a screen 1080 pixels wide the cell is 243 wide and (int) 272.16 = 272 high.
        lp.height = (int) (lp.width * 1.12f);

        // index counts within this page; the option list is indexed by page * 8 + index, so page
        // 1, index 2 reads option 10.
        final int trueIndex = page * 8 + index;
        ArrayList<IconPack2Option> options = host.options;
        IconPack2Option option = options.get(trueIndex);

        IconTitleBinding binding = iconPackViewHolder.binding;
        binding.title.setText(option.name);
        // INVISIBLE rather than GONE, so the title still takes up its space in the layout.
        binding.title.setVisibility(View.INVISIBLE);

        if (host.selectedOptions.contains(option)) {
            iconPackViewHolder.itemView.setSelected(true);
        } else {
            iconPackViewHolder.itemView.setSelected(false);
        }

        final ImageView imageView = binding.icon;
        // A positive drawableId takes priority over a preview URL; the icon is bounded to 62% of
        // the cell width, which is 150 for a 243-pixel cell.
        if (options.get(trueIndex).drawableId > 0) {
            int iconId = options.get(trueIndex).drawableId;
            Drawable drawable = ActivityUtils2.getDrawableById(context, iconId);
            int iconSize = (int) (lp.width * 0.62f);
            drawable.setBounds(0, 0, iconSize, iconSize);
            imageView.setImageDrawable(drawable);
        } else if (!TextUtils.isEmpty(options.get(trueIndex).preview_url)) {
            Request.Companion.setPreview(context, imageView, option.preview_name, option.preview_url, 0, null);
        }

        iconPackViewHolder.itemView.setTag(options.get(trueIndex));
        // The listener receives the page-local index, not trueIndex, matching this adapter's
        // positions.
        iconPackViewHolder.itemView.setOnClickListener(new OptionClickListener(this, option, index, 5));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        IconTitleBinding binding = (IconTitleBinding) DataBindingHelper.inflate(
                LayoutInflater.from(context),
                R.layout.icon_pack_edit_item,
                viewGroup,
                false
        );
        IconPackViewHolder iconPackViewHolder = new IconPackViewHolder(binding.getRoot());
        iconPackViewHolder.binding = binding;
        return iconPackViewHolder;
    }
}
