/*
 * RecyclerView holder with an ImageView field that stays null until assigned; the constructor only
 * passes the item view up.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder2 extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageViewHolder2(View view) {
        super(view);
    }
}
