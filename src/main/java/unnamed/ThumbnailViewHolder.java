/*
 * View holder with an ImageView slot that stays null until it is assigned after construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ThumbnailViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public ThumbnailViewHolder(View view) {
        super(view);
    }
}
