/*
 * RecyclerView holder that exposes badge, icon and title views. The constructor leaves all three
 * null, so the caller must assign them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder5 extends RecyclerView.ViewHolder {
    public ImageView badgeView;
    public ImageView iconView;
    public TextView titleView;

    public IconViewHolder5(View view) {
        super(view);
    }
}
