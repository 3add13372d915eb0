/*
 * RecyclerView view holder with two image and two text view fields; the constructor leaves all
 * four null for callers to assign.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GridItemHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public ImageView previewView;
    public TextView titleView;
    public TextView subtitleView;

    public GridItemHolder(View view) {
        super(view);
    }
}
