/*
 * Pairs an icon ImageView with a label TextView; both start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class IconLabelHolder {

    public ImageView icon;
    public TextView label;

}
