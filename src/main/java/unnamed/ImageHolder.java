/*
 * RecyclerView view holder whose image field callers assign after construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageHolder(View view) {
        super(view);
    }
}
