/*
 * Holds a list row's frame, icon and title views. The fields start null and must be assigned after
 * construction, before use.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder11 extends RecyclerView.ViewHolder {

	public FrameLayout frameView;

	public ImageView iconView;

	public TextView titleView;

	public ItemViewHolder11(View view) {
		super(view);
	}

}
