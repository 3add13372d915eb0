package unnamed;

import android.widget.CompoundButton;

/** A checked-change listener that does nothing; the box is read when the dialog is confirmed. */
public final class NoOpCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
