/*
 * ViewHolder whose icon, badge, title, subtitle and container fields start null. The constructor
 * sets none of them, so its creator must assign them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SliceViewHolder2 extends RecyclerView.ViewHolder {
	public ImageView iconView;
	public ImageView badgeView;
	public TextView titleView;
	public TextView subtitleView;
	public View container;

	public SliceViewHolder2(final View view) {
		super(view);
	}
}
