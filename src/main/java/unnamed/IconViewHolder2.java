/*
 * Holds a row's root, icon and badge views. All three fields start null and must be assigned after
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder2 extends RecyclerView.ViewHolder {

	public ImageView badgeView;

	public ImageView iconView;

	public View rootView;

	public IconViewHolder2(View view) {
		super(view);
	}

}
