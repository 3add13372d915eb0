package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One style cell of the free-style list (FreeStyleAdapter): the image the adapter fills and tints.
 */
public final class FreeStyleViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public FreeStyleViewHolder(View itemView) {
        super(itemView);
    }
}
