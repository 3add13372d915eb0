/*
 * Dialog button handler whose behaviour is fixed when it is built: types 0, 1 and 2 dismiss the
 * dialog, and any other type cancels it. Which button was pressed is ignored.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int actionType;

    public DialogButtonListener(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.actionType) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            default:
                // Unlike dismiss, cancel also runs the dialog's cancel listener before closing it.
                dialog.cancel();
                return;
        }
    }
}
