/*
 * RecyclerView holder whose image view field is assigned after construction, not by the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ImageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
    }
}
