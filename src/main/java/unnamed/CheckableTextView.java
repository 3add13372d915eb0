package unnamed;

import android.content.Context;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * TextView implementing [Checkable] that never reports a checked state.
 */
public final class CheckableTextView extends TextView implements Checkable {

    public CheckableTextView(Context context) {
        super(context);
    }

    // Checkable implementations

    @Override
    public final boolean isChecked() {
        return false;
    }

    /**
     * Ignores the argument, so isChecked stays false even after setChecked(true) or toggle().
     */
    @Override
    public void setChecked(boolean checked) {
    }

    @Override
    public final void toggle() {
    }
}
