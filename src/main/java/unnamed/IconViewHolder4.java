/*
 * RecyclerView row holder with fields for two icons, a root view and a title, which the caller
 * fills after construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder4 extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public ImageView secondaryIconView;
    public View rootView;
    public TextView titleView;

    public IconViewHolder4(View view) {
        super(view);
    }
}
