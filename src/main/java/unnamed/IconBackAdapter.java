/*
 * A RecyclerView adapter that shows the host's icon-back options in rows of host.columns cells,
 * each cell a view group. Cell and icon sizes come from the screen width less the container
 * padding. bindOption loads the preview images of each cell and wires selection either per image
 * or per whole option, depending on a boolean resource. Selection is read from the host's
 * selectedOptions list or selectedOption field, and click handlers receive this adapter and the
 * option.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.iconback.IconBackOption;
import com.lib.request.Request;
import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class IconBackAdapter extends RecyclerView.Adapter {
    public final IconBackManager host;
    public final DisplayMetrics displayMetrics;

    public IconBackAdapter(IconBackManager iconBackHost) {
        this.host = iconBackHost;
        // Read once here; only widthPixels is used when sizing rows.
        displayMetrics = iconBackHost.appContext.getResources().getDisplayMetrics();
    }

    /**
     * Fills the first data.length children of viewGroup, so the group needs at least that many
     * children; position goes only to the whole-option click listener.
     */
    public final void bindOption(ViewGroup viewGroup, IconBackOption iconBackOption, int width, int height, int position) {
        ArrayList list;
        IconBackManager iconBackHost = this.host;
        list = iconBackHost.selectedOptions;
        Context context = iconBackHost.appContext;
        for (int index = 0; index < iconBackOption.iconMarkBean.data.length; index++) {
            View childAt = viewGroup.getChildAt(index);
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            Request.Companion.setPreview(iconBackHost.appContext, childAt, iconBackOption.iconMarkBean.data[index], iconBackOption.iconMarkBean.previewUrl, 0, null);
            // In multi-select mode each image gets its own selector background and click handler.
            // An image is selected if any entry in selectedOptions has the same index and an equal
            // backTitle.
            if (context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
                childAt.setBackgroundResource(R.drawable.icon_back_item_selector);
                childAt.setSelected(false);
                childAt.setOnClickListener(null);
                for (int j = 0; j < list.size(); j++) {
                    IconBackOption selectedOption = (IconBackOption) list.get(j);
                    if (selectedOption.index == index && TextUtils.equals(selectedOption.backTitle, iconBackOption.backTitle)) {
                        childAt.setSelected(true);
                    }
                }
                childAt.setOnClickListener(new ClickHandler(this, childAt, iconBackOption, index, 1));
            }
        }
        // In multi-select mode the group itself is never selected or clickable; otherwise it is
        // selected when the option equals host.selectedOption.
        if (context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
            viewGroup.setSelected(false);
            viewGroup.setOnClickListener(null);
        } else {
            viewGroup.setSelected(iconBackOption.equals(iconBackHost.selectedOption));
            viewGroup.setOnClickListener(new OptionClickListener(this, iconBackOption, position, 3));
        }
    }

    @Override
    public final int getItemCount() {
        IconBackManager iconBackHost = this.host;
        // Ceiling division: 7 options in 3 columns give 2 + 1 = 3 rows, and 6 give exactly 2;
        // columns must not be zero.
        return (iconBackHost.options.size() / iconBackHost.columns) + (iconBackHost.options.size() % iconBackHost.columns > 0 ? 1 : 0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppItemHolder iconBackViewHolder = (AppItemHolder) viewHolder;
        // The cell width is a quarter of the usable width whatever columns is. For example, 1080
        // px with 40 px of padding on each side gives (1080 - 80) / 4 = 250, a row height of 275
        // and an icon size of 182.
        int width = ((this.displayMetrics.widthPixels - this.host.container.getPaddingLeft()) - this.host.container.getPaddingRight()) / 4;
        int rowHeight = (int) (width * 1.1f);
        // The first option of row i is at index columns * i, which exists because the row count
        // comes from the option count.
        IconBackOption iconBackOption = (IconBackOption) this.host.options.get(this.host.columns * i);
        View view = iconBackViewHolder.itemInfo.firstGroup;
        // Each of the three groups is sized to four cell widths by the row height.
        int rowWidth = width * 4;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = rowWidth;
        layoutParams.height = rowHeight;
        IconBackItemLayout iconBackItemLayout = iconBackViewHolder.itemInfo;
        View view2 = iconBackItemLayout.secondGroup;
        ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
        layoutParams2.width = rowWidth;
        layoutParams2.height = rowHeight;
        View view3 = iconBackItemLayout.thirdGroup;
        ViewGroup.LayoutParams layoutParams3 = view3.getLayoutParams();
        layoutParams3.width = rowWidth;
        layoutParams3.height = rowHeight;
        int iconSize = (int) (width * 0.73f);
        // Every bindOption call in this method passes the row index i as position, not the
        // option's index.
        bindOption(iconBackViewHolder.itemInfo.firstGroup, iconBackOption, iconSize, iconSize, i);
        int size = this.host.options.size();
        int secondIndex = (i * this.host.columns) + 1;
        // When option i * columns + 1 is missing, the second group is INVISIBLE rather than GONE,
        // so it keeps its space, and it is left unselected and not clickable.
        if (size > secondIndex) {
            IconBackOption iconBackOption2 = (IconBackOption) this.host.options.get(secondIndex);
            view2.setVisibility(View.VISIBLE);
            bindOption(iconBackViewHolder.itemInfo.secondGroup, iconBackOption2, iconSize, iconSize, i);
        } else {
            view2.setVisibility(View.INVISIBLE);
            view2.setSelected(false);
            view2.setOnClickListener(null);
        }
        IconBackManager iconBackHost = this.host;
        // The third group is used only with three columns; otherwise it is GONE and takes no
        // space.
        if (iconBackHost.columns == 3) {
            int size2 = iconBackHost.options.size();
            int thirdIndex = i * this.host.columns + 2;
            if (size2 > thirdIndex) {
                IconBackOption iconBackOption3 = (IconBackOption) this.host.options.get(thirdIndex);
                view3.setVisibility(View.VISIBLE);
                bindOption(iconBackViewHolder.itemInfo.thirdGroup, iconBackOption3, iconSize, iconSize, i);
                return;
            }
            view3.setVisibility(View.INVISIBLE);
            view3.setSelected(false);
            view3.setOnClickListener(null);
            return;
        }
        view3.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself; the
        // binding is kept on the holder so binding can reach the three groups.
        IconBackItemLayout itemInfo = IconBackItemLayout.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        AppItemHolder iconBackViewHolder = new AppItemHolder(itemInfo.root);
        iconBackViewHolder.itemInfo = itemInfo;
        return iconBackViewHolder;
    }
}
