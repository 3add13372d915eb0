/*
 * Forwards item clicks in an alert dialog's list to the listener held in checkedState, passing the
 * dialog and the clicked position, then dismisses the dialog unless keepOpenOnClick is set.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final CheckedState checkedState;
    public final AlertParams alertParams;

    public DialogItemClickListener(CheckedState checkedState, AlertParams alertParams) {
        this.checkedState = checkedState;
        this.alertParams = alertParams;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The listener runs before any dismiss, so it still sees the dialog open.
        this.checkedState.onClickListener.onClick(this.alertParams.dialog, position);
        if (!this.checkedState.keepOpenOnClick) {
            this.alertParams.dialog.dismiss();
        }
    }
}
