/*
 * Runs when an action bar animator ends and finishes the work for the ActionBarDelegate it was
 * built with: mode 0 completes a hide, and any other mode only clears the animator and relays out
 * the container.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class HideActionBarListener extends EmptyAnimationListener {
    public final ActionBarDelegate host;
    public final int mode;

    public HideActionBarListener(ActionBarDelegate host, int mode) {
        this.mode = mode;
        this.host = host;
    };

    @Override
    public final void onAnimationEnd() {
        int mode = this.mode;
        ActionBarDelegate host = this.host;
        switch (mode) {
            case 0:
                // Translations are reset only when the hide moved content along with the bar, and
                // only if a content view exists.
                if (host.translateOnHide) {
                    View contentView = host.contentView;
                    if (contentView != null) {
                        contentView.setTranslationY(0.0F);
                        host.actionBarContainer.setTranslationY(0.0F);
                    }
                }

                // Visibility 8 is View.GONE, so the container leaves the layout and stops being
                // marked as transitioning.
                host.actionBarContainer.setVisibility(8);
                host.actionBarContainer.setTransitioning(false);
                host.currentAnimator = null;
                // The hide callback fires once: the listener and its argument are cleared after
                // the call, so a later end does not notify again.
                if (host.hideListener != null) {
                    host.hideListener.notifyHidden(host.hideListenerArg);
                    host.hideListenerArg = null;
                    host.hideListener = null;
                }

                ActionBarOverlayLayout overlayLayout = host.overlayLayout;
                if (overlayLayout != null) {
                    WeakHashMap weakViewMap = ViewCompatState.weakViewMap;
                    InsetsHelper.requestApplyInsets(overlayLayout);
                    return;
                }

                return;
            default:
                host.currentAnimator = null;
                host.actionBarContainer.requestLayout();
        }
    }
}
