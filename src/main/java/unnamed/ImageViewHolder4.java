/*
 * Holds a RecyclerView item view plus icon and container fields, which the constructor leaves
 * null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder4 extends RecyclerView.ViewHolder
{
    public ImageView icon;
    public View container;

    public ImageViewHolder4(View itemView) {
        super(itemView);
    }
}
