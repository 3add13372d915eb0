package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The builder of the app's simple choice and message dialogs: appcompat's AlertDialog.Builder.
 */
public class SimpleDialog extends AlertDialog.Builder {
    public SimpleDialog(Context context) {
        super(context);
    }

    public SimpleDialog(Context context, int theme) {
        super(context, theme);
    }
}
