package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The base of the app's alert dialog: appcompat's dialog with the given theme.
 */
public class ActionDialog extends AppCompatDialog {
    public ActionDialog(Context context, int theme) {
        super(context, theme);
    }
}
