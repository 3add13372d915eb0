/*
 * Plain holder for one icon item's root, icon, badge and label views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconViewHolder {
    public View root;
    public ImageView icon;
    public ImageView badge;
    public TextView label;
}
