package unnamed;

import android.view.View;

/**
 * Focus counterpart of the holographic views' touch listener (TouchDispatcher2 kinds 0 and 1):
 * kind 0 serves a HolographicImageView and kind 1 a HolographicLinearLayout. A change of focus
 * refreshes the view's drawable state, so its glow follows the focus.
 */
public final class HolographicFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final View target;

    public HolographicFocusListener(int kind, View target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        target.refreshDrawableState();
    }
}
