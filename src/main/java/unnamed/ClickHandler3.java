/*
 * Click listener that forwards each click and its view to one of two static handlers in
 * ads_mobile_sdk, chosen by kind.
 */
package unnamed;

import android.view.View;

public final class ClickHandler3 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler3(Object source, int kind) {
        this.kind = kind;
        this.target = source;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 casts target to xo1 and any other kind casts it to lv2, so a target of the wrong
        // type throws ClassCastException on click.
        switch (this.kind) {
            case 0: {
                Object target = this.target;
                ads_mobile_sdk.xo1.a((ads_mobile_sdk.xo1) target, view);
                return;
            }
            default: {
                Object target = this.target;
                ads_mobile_sdk.r00.a((ads_mobile_sdk.lv2) target, view);
                return;
            }
        }
    }
}
