/*
 * Holds one mutable CheckBox reference for a caller to fill in.
 */
package unnamed;

import android.widget.CheckBox;

public final class CheckBoxHolder {
    public CheckBox checkBox;
}
