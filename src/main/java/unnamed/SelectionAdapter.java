/*
 * Presents preset and section colours as one run of positions, with the preset swatches first and
 * the section's own colours after them. Each bind builds a fresh rounded swatch drawable and shows
 * the check mark at the owner's selected position. Each bind also gives the swatch a click
 * listener that carries its combined position.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The swatch list of a colour section (ColorPickerSection, TextSection): the preset colours
 * (tabs) first, then the section's own colours (its data). The swatch at the section's
 * selectedIndex is checked; a click goes to OptionClickListener (clickType 6 or 9).
 * displayMode 1 is a single row (SpacingItemDecoration kinds 4 and 11 give it its left gaps).
 */
public final class SelectionAdapter extends RecyclerView.Adapter {
    public final Object owner;
    public final ArrayList tabs;
    public final int clickType;
    public int displayMode = 1;
    public int selectedPosition;
    public Object listener;

    public SelectionAdapter(Object owner, ArrayList tabs, int clickType) {
        this.owner = owner;
        this.tabs = tabs;
        this.clickType = clickType;
    }

    /**
     * Any owner that is not a ColorPickerSection is cast to TextSection, so owner must be one of
     * the two.
     */
    private List<Object> ownData() {
        return owner instanceof ColorPickerSection ? ((ColorPickerSection) owner).data : ((TextSection) owner).data;
    }

    private int ownSelection() {
        return owner instanceof ColorPickerSection ? ((ColorPickerSection) owner).selectedIndex : ((TextSection) owner).selectedIndex;
    }

    @Override
    public int getItemCount() {
        // The count is presets plus section colours, so an empty section still lists every preset.
        return tabs.size() + ownData().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edititem_font_item, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder swatch = (ThemeViewHolder) holder;
        // Positions past the presets are shifted back; with 3 presets, position 5 reads the
        // section's colour at index 2.
        Object item = position < tabs.size() ? tabs.get(position) : ownData().get(position - tabs.size());
        MaterialShapeDrawable fill = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
                .setAllCornerSizes(swatch.itemView.getResources().getDimension(R.dimen.dp_16)).build());
        // Items that are not numbers get no fill colour, so the drawable keeps its default fill.
        if (item instanceof Number) {
            fill.setFillColor(ColorStateList.valueOf(((Number) item).intValue()));
        }
        swatch.preview.setImageDrawable(fill);
        // The check is matched against the combined position, so the selected index counts the
        // preset swatches before the section's own.
        swatch.selectedMark.setVisibility(position == ownSelection() ? View.VISIBLE : View.GONE);
        // The listener gets the combined position, not an index into either list.
        swatch.preview.setOnClickListener(new OptionClickListener(owner, position, this, clickType));
    }
}
