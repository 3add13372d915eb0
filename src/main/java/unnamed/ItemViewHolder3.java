/*
 * RecyclerView view holder that only adds unset public fields for a position, a
 * ThemeBitmapLoadTask and an IconBinding.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
    public int position;
    public ThemeBitmapLoadTask model;
    public IconBinding info;

    public ItemViewHolder3(View view) {
        super(view);

    }

}
