package unnamed;

import android.content.DialogInterface;

/** Closes the dialog (the notification page's "unavailable" notices, kinds 4 and 5). */
public final class DialogCloseListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCloseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
