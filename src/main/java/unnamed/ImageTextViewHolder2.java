/*
 * RecyclerView holder with icon and title fields that the constructor leaves unset.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;

    public ImageTextViewHolder2(View view) {
        super(view);
    }
}
