/*
 * Holds four view slots for a RecyclerView row. The constructor only hands the row to the base
 * class, so the fields start null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder9 extends RecyclerView.ViewHolder {
    public ImageView actionView;
    public ImageView iconView;
    public ImageView previewView;
    public TextView titleView;

    public ItemViewHolder9(View view) {
        super(view);
    }
}
