package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Clicks on the memory-clean popup: kind 1 is its close button, which takes the popup off the
 * drag layer; kind 0 is the popup's card, whose click is only taken so it does not reach the
 * desktop underneath.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final CleanPopupView popup;
    public final int kind;

    public PopupClickListener(CleanPopupView popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1 && popup.getParent() instanceof ViewGroup) {
            ((ViewGroup) popup.getParent()).removeView(popup);
        }
    }
}
