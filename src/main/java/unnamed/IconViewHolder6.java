/*
 * Mutable holder that pairs an icon image view with its text label.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class IconViewHolder6 {
    public ImageView icon;
    public TextView label;
}
