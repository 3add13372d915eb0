/*
 * Carries the arguments for one of two dialog click handlers and forwards a click to it. The
 * constructor used sets type: the first stores an ip1, an Activity and an lw0; the second stores
 * two Long values and an ln1; each also stores three strings. onClick calls fp1.a for type 0 and
 * kn1.a otherwise, passing the stored values followed by the dialog and clicked button. The casts
 * there hold because each type is set only by its matching constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import ads_mobile_sdk.fp1;
import ads_mobile_sdk.ip1;
import ads_mobile_sdk.kn1;
import ads_mobile_sdk.ln1;
import ads_mobile_sdk.lw0;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * primary and secondary are typed Object so both constructors can store different types in
     * them.
     */
    public final Object primary;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final Object secondary;
    public final Object listener;

    public DialogClickListener(ip1 primary, String firstText, String secondText, String thirdText,
                               Activity secondary, lw0 listener) {
        this.type = 0;
        this.primary = primary;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.secondary = secondary;
        this.listener = listener;
    }

    public DialogClickListener(String firstText, String secondText, String thirdText, Long primary,
                               Long secondary, ln1 listener) {
        this.type = 1;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.primary = primary;
        this.secondary = secondary;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
    case 0:
        fp1.a((ip1) this.primary, this.firstText, this.secondText, this.thirdText, (Activity) this.secondary, (lw0) this.listener, dialogInterface, i);
        return;
    default:
        kn1.a(this.firstText, this.secondText, this.thirdText, (Long) this.primary, (Long) this.secondary, (ln1) this.listener, dialogInterface, i);
        return;
    }
    }
}
