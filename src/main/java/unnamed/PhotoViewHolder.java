/*
 * RecyclerView holder with public slots for a row's position, thumbnail, title, badge and
 * ThumbnailLoadTask; the constructor fills none of them, so the binding code must assign them.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public int position;
    public ShapeableImageView thumbnail;
    public TextView title;
    public ThumbnailLoadTask item;
    public ImageView badge;

    public PhotoViewHolder(View itemView) {
        super(itemView);
    }
}
