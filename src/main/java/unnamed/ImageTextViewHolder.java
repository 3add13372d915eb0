/*
 * A holder with mutable references to one ImageView and one TextView, and no behaviour.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextViewHolder {
    public ImageView icon;
    public TextView label;
}
