package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Follows the handle icon's scale animation: animating is set while it runs. A scale-in already
 * shows the new drawable; after a scale-out the icon takes the drawable that updateIcon chose and
 * returns to full width.
 */
public final class SwitchAnimationListener extends AnimatorListenerAdapter {
    public final SidebarSwitchHandle handle;
    public final boolean reverse;

    public SwitchAnimationListener(SidebarSwitchHandle handle, boolean reverse) {
        this.handle = handle;
        this.reverse = reverse;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        handle.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        handle.animating = false;
        if (!reverse) {
            handle.icon.setImageDrawable(handle.currentDrawable);
            handle.icon.setScaleX(1.0f);
        }
    }
}
