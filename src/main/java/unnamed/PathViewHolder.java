/*
 * RecyclerView row holder whose pathView field stays null until it is assigned elsewhere.
 */
package unnamed;

import android.view.View;

import com.galnerel.edit.studio.views.PathView;

public final class PathViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public PathView pathView;
    public PathViewHolder(View itemView) {
        super(itemView);
    }
}
