package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.r.launcher.cool.R;

import java.util.ArrayList;

/**
 * The thumbnail list of a ThemeEditView: the theme's own thumbnails (items, drawable ids) first,
 * then the view's photos (its data). The thumbnail at the config's theme is checked once a theme
 * is picked; a click goes to OptionClickListener (the theme list's kind). displayMode 1 is a
 * single row (SpacingItemDecoration kind 12).
 */
public final class ThemeAdapter extends RecyclerView.Adapter {
    public final ThemeEditView owner;
    public final ArrayList items;
    public int displayMode = 1;

    /** Shows items on list, which it sets up as a single row. */
    public ThemeAdapter(ThemeEditView owner, RecyclerView list, ArrayList items) {
        this.owner = owner;
        this.items = items;
        list.setLayoutManager(new GridLayoutManager(owner.getContext(), 1, RecyclerView.HORIZONTAL, false));
        list.addItemDecoration(new SpacingItemDecoration(this, 12));
        list.setAdapter(this);
    }

    @Override
    public int getItemCount() {
        return items.size() + owner.data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edititem_font_item, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder thumb = (ThemeViewHolder) holder;
        if (position < items.size()) {
            thumb.preview.setImageResource(((Number) items.get(position)).intValue());
        } else {
            Glide.with(thumb.preview).load(owner.data.get(position - items.size())).into(thumb.preview);
        }
        WidgetEditConfig config = owner.themeConfig;
        boolean selected = config != null && config.usingPhoto && config.theme == position;
        thumb.selectedMark.setVisibility(selected ? View.VISIBLE : View.GONE);
        thumb.preview.setOnClickListener(new OptionClickListener(owner, position, this, 11));
    }
}
