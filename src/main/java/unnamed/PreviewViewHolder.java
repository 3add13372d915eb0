/*
 * RecyclerView holder whose icon view field the constructor leaves unset for callers to assign.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;

    public PreviewViewHolder(View itemView) {
        super(itemView);
    }
}
