/*
 * RecyclerView holder for a theme row, looking up its preview image and selected-mark views once
 * when the holder is created.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.r.launcher.cool.R;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final ShapeableImageView preview;
    public final ImageView selectedMark;

    public ThemeViewHolder(View view) {
        super(view);

        // A layout missing either id leaves that field null.
        preview = view.findViewById(R.id.riv_item);
        selectedMark = view.findViewById(R.id.item_selected);
    }
}
