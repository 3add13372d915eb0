package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A long press on the padlock of the desktop-lock dialog: the lock is lifted for the next five
 * minutes (the time LauncherPrefs.isTemporaryFlagSet counts from) and the dialog closes.
 */
public final class PadlockLongClickListener implements View.OnLongClickListener {
    public final Context context;
    public final Dialog dialog;

    public PadlockLongClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public boolean onLongClick(View view) {
        LauncherPrefs.temporaryFlagTime = System.currentTimeMillis();
        dialog.dismiss();
        return true;
    }
}
