/*
 * Shows each color of the shared IslandColorView.colors list as a rounded swatch in a
 * RecyclerView, with one item per entry. Binding builds a fresh MaterialShapeDrawable filled with
 * the entry's int color. The item at owner.selectedIndex shows its check mark, and on every bind
 * it commits that color to the owner's preferences under "color" and broadcasts it with action
 * "ColorValue". Clicks go to an OptionClickListener that holds the owner, the position and this
 * adapter.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.collection.dalnorio.customview.IslandColorView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.r.launcher.cool.R;

public final class ColorAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final IslandColorView owner;

    public ColorAdapter(IslandColorView ctx) {
        this.owner = ctx;
    }

    public final int getItemCount() {
        return IslandColorView.colors.size();
    }

    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder wrappedHolder = (ThemeViewHolder) holder;
        wrappedHolder.getClass();
        // Views are recycled, so the check mark is hidden first and shown again
        // only for the selected position.
        wrappedHolder.selectedMark.setVisibility(View.GONE);
        ShapeableImageView imageView = wrappedHolder.preview;
        imageView.setOnClickListener(new OptionClickListener(this.owner, position, this, 7));

        // Only position 1 gets a thin gray outline; every other position sets the width back to 0
        // so a recycled view does not keep it.
        if (position == 1) {
            imageView.setStrokeColorResource(R.color.gray_shallow);
            imageView.setStrokeWidthResource(R.dimen.dp_1);
        } else {
            imageView.setStrokeWidth(0f);
        }

        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
        builder.getClass();
        // Each bind builds a new shape with all corners rounded to the dp_16 dimension, so
        // swatches share no drawable state.
        builder.setAllCornerSizes(this.owner.getResources().getDimension(R.dimen.dp_16));
        MaterialShapeDrawable background = new MaterialShapeDrawable(builder.build());

        Object item = IslandColorView.colors.get(position);
        item.getClass();
        background.setFillColor(ColorStateList.valueOf(((Number) item).intValue()));
        imageView.setImageDrawable(background);

        if (this.owner.selectedIndex == position) {
            wrappedHolder.selectedMark.setVisibility(View.VISIBLE);
            wrappedHolder.selectedMark.clearColorFilter();

            SharedPreferences.Editor edit = this.owner.editor;
            Object value = IslandColorView.colors.get(position);
            value.getClass();
            // commit writes synchronously, so the color is stored before the broadcast below goes
            // out.
            edit.putInt("color", ((Number) value).intValue()).commit();

            Intent intent = new Intent("ColorValue");
            Object value2 = IslandColorView.colors.get(position);
            value2.getClass();
            intent.putExtra("color", ((Number) value2).intValue());
            // setPackage limits delivery to receivers inside this app's own package.
            intent.setPackage(this.owner.getContext().getPackageName());
            this.owner.getContext().sendBroadcast(intent);
        }
    }

    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View inflate = LayoutInflater.from(this.owner.getContext()).inflate(R.layout.edititem_font_item, parent, false);
        inflate.getClass();
        return new ThemeViewHolder(inflate);
    }
}
