/*
 * Mirrors one checkbox's state into the adapter's checks array at a fixed slot, so the adapter can
 * read current choices from that array.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckboxIndexListener implements CompoundButton.OnCheckedChangeListener {
    public final CornerChooserAdapter target;
    public final int index;

    public CheckboxIndexListener(CornerChooserAdapter target, int index) {
        super();
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // index must lie within checks, or each toggle throws ArrayIndexOutOfBoundsException.
        this.target.checks[this.index] = checked;
    }
}
