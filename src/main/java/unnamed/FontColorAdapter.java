/*
 * Shows the entries of the shared FontColorSectionView.colors list as rounded colour swatches in a
 * RecyclerView, one item per entry, and marks the entry whose index the section view reports as
 * selected. Each swatch gets an OptionClickListener carrying its index, and rows are inflated from
 * the font item layout into ThemeViewHolder.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.collection.dalnorio.customview.FontColorSectionView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.r.launcher.cool.R;

public final class FontColorAdapter extends RecyclerView.Adapter {
    public final FontColorSectionView colorSectionView;

    public FontColorAdapter(FontColorSectionView colorSectionView) {
        this.colorSectionView = colorSectionView;
    }

    @Override
    public final int getItemCount() {
        return FontColorSectionView.colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) viewHolder;
        ImageView imageView = themeViewHolder.selectedMark;
        // Hidden here and shown again at the end only for the selected index, because a recycled
        // holder keeps the visibility of the item it showed before.
        imageView.setVisibility(View.GONE);
        ShapeableImageView colorView = themeViewHolder.preview;
        colorView.setOnClickListener(
                new OptionClickListener(colorSectionView, index, this,
                        1));
        // Only the first swatch gets a thin grey border; the others set the width to 0 so that a
        // recycled first swatch loses its border.
        if (index == 0) {
            colorView.setStrokeColorResource(R.color.gray_shallow);
            colorView.setStrokeWidthResource(R.dimen.dp_1);
        } else {
            colorView.setStrokeWidth(0);
        }
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
        builder.setAllCornerSizes(colorSectionView.getResources().getDimension(R.dimen.dp_16));
        MaterialShapeDrawable materialShapeDrawable =
                new MaterialShapeDrawable(builder.build());
        Object color =
                FontColorSectionView.colors.get(index);
        // Entries are read as Numbers holding colour ints; any other type makes this cast throw
        // ClassCastException.
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(((Number) color).intValue()));
        colorView.setImageDrawable(materialShapeDrawable);
        if (colorSectionView.getSelectedColorIndex() == index) {
            imageView.setVisibility(View.VISIBLE);
            imageView.clearColorFilter();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(colorSectionView.getContext())
                .inflate(R.layout.edititem_font_item,
                        parent, false);
        return new ThemeViewHolder(view);
    }
}
