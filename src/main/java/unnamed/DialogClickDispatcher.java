/*
 * Routes a dialog button click to one of four static of0 handlers, chosen by the kind fixed at
 * construction, and passes along the target, the dialog and the clicked button id.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final ads_mobile_sdk.of0 target;

    public DialogClickDispatcher(ads_mobile_sdk.of0 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        // kind 0 calls c, 1 calls d, 2 calls a, and any other value calls b.
        switch (this.kind) {
            case 0:
                ads_mobile_sdk.of0.c(this.target, dialogInterface, id);
                break;
            case 1:
                ads_mobile_sdk.of0.d(this.target, dialogInterface, id);
                break;
            case 2:
                ads_mobile_sdk.of0.a(this.target, dialogInterface, id);
                break;
            default:
                ads_mobile_sdk.of0.b(this.target, dialogInterface, id);
                break;
        }
    }
}
