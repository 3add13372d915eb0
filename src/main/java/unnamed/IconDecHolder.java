/*
 * Lays out the decorator options two to a page. The page count rounds half the option count up,
 * and each page binds the option at twice its index and the one after it. bindOption sizes and
 * fills each icon cell and wires its clicks. Each bind reads the selection from the presenter
 * (selectedIcons or selectedOption), so rebinding after a click shows the new choice.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;
import com.lib.request.Request;
import com.r.launcher.cool.R;

/**
 * The pages of IconDecoratorPresenter's preview pager, the decorator twin of IconBackAdapter:
 * each page shows two options (its indicator has one dot per two options), each option as a row
 * of its icons a quarter of the screen wide. In multi-select mode each icon toggles on its own
 * (ClickHandler kind 2); otherwise a row selects its option (OptionClickListener kind 4).
 */
public final class IconDecHolder extends RecyclerView.Adapter {
    public final IconDecoratorPresenter presenter;
    public final DisplayMetrics displayMetrics;

    public IconDecHolder(IconDecoratorPresenter presenter) {
        this.presenter = presenter;
        displayMetrics = presenter.context.getResources().getDisplayMetrics();
    }

    /**
     * Fills the first data.length children of group, so the group needs at least that many cells.
     * Each cell's listener and selection are reset before use because rows are recycled.
     */
    private void bindOption(ViewGroup group, IconDecOption option, int size, int page) {
        Context context = presenter.context;
        boolean multiSelect = context.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select);
        for (int index = 0; index < option.iconMarkBean.data.length; index++) {
            View cell = group.getChildAt(index);
            ViewGroup.LayoutParams params = cell.getLayoutParams();
            params.width = size;
            params.height = size;
            Request.Companion.setPreview(context, cell, option.iconMarkBean.data[index], option.iconMarkBean.previewUrl, 0, null);
            cell.setOnClickListener(null);
            cell.setSelected(false);
            if (multiSelect) {
                cell.setBackgroundResource(R.drawable.icon_back_item_selector);
                // A cell is marked when a selected option has the same index and decTitle, so the
                // same position in another decorator stays unmarked.
                for (Object selected : presenter.selectedIcons) {
                    IconDecOption selectedOption = (IconDecOption) selected;
                    if (selectedOption.index == index && android.text.TextUtils.equals(selectedOption.decTitle, option.decTitle)) {
                        cell.setSelected(true);
                    }
                }
                cell.setOnClickListener(new ClickHandler(this, cell, option, index, 2));
            }
        }
        if (multiSelect) {
            group.setSelected(false);
            group.setOnClickListener(null);
        } else {
            group.setSelected(option.equals(presenter.selectedOption));
            group.setOnClickListener(new OptionClickListener(this, option, page, 4));
        }
    }

    @Override
    public final int getItemCount() {
        // Each page holds two options, rounded up: 5 options give 5/2 + 5%2 = 3 pages, and the
        // last page holds one.
        return presenter.iconOptions.size() / 2 + presenter.iconOptions.size() % 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int page) {
        IconBackItemLayout item = ((AppItemHolder) holder).itemInfo;
        // A cell is a quarter of the pager's inner width and the icon 73% of that; with a 1080 px
        // screen and 40 px padding on each side, (1080-80)/4 = 250 and the icon is
        // (int)(250*0.73f) = 182.
        int width = (displayMetrics.widthPixels - presenter.previewPager.getPaddingLeft() - presenter.previewPager.getPaddingRight()) / 4;
        int iconSize = (int) (width * 0.73f);
        bindOption(item.firstGroup, (IconDecOption) presenter.iconOptions.get(page * 2), iconSize, page);
        if (presenter.iconOptions.size() > page * 2 + 1) {
            item.secondGroup.setVisibility(View.VISIBLE);
            bindOption(item.secondGroup, (IconDecOption) presenter.iconOptions.get(page * 2 + 1), iconSize, page);
        } else {
            item.secondGroup.setVisibility(View.INVISIBLE);
            item.secondGroup.setSelected(false);
            item.secondGroup.setOnClickListener(null);
        }
        item.thirdGroup.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconBackItemLayout item = IconBackItemLayout.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        item.root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AppItemHolder holder = new AppItemHolder(item.root);
        holder.itemInfo = item;
        return holder;
    }
}
