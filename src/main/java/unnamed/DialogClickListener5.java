/*
 * Click listener for a RateDialog, where kind picks the action. Kind 0 passes the click to
 * laterListener and leaves the dialog open. Any other kind passes it to rateListener and then
 * dismisses the dialog.
 */
package unnamed;

import android.view.View;

public final class DialogClickListener5 implements View.OnClickListener {
    public final int kind;
    public final RateDialog owner;

    public DialogClickListener5(RateDialog rateDialog, int kind) {
        this.kind = kind;
        this.owner = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        RateDialog rateDialog = this.owner;
        switch (kind) {
            default: {
                View.OnClickListener onClickListener = rateDialog.rateListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                // The dialog is dismissed even when no rateListener is set.
                rateDialog.dismiss();
                return;
            }
            // Kind 0 has no body here, so it falls out of the switch to the later-listener call,
            // and no dismiss follows it.
            case 0: 
        }
        View.OnClickListener onClickListener = rateDialog.laterListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
