/*
 * Animator listener that acts on the AppsCustomizeTabHost held in the payload of the given
 * ActionRunnable4, with behaviour chosen by mode. Mode 0 cleans up the animation buffer whether
 * the animation ends or is cancelled, hiding it and removing its children. Any other mode, on end,
 * reports the current page to the paged view again and gives that view focus; on cancel it does
 * only the adapter default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.r.launcher.AppsCustomizeTabHost;
import com.r.launcher.PagedViewWidget;

public final class TabHostAnimatorListener extends AnimatorListenerAdapter {

    public final ActionRunnable4 host;
    public final int mode;

    public TabHostAnimatorListener(ActionRunnable4 appsCustomizeTabHost, int i) {
        this.mode = i;
        this.host = appsCustomizeTabHost;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (mode) {
            case 0:
                AppsCustomizeTabHost host = (AppsCustomizeTabHost) this.host.payload;
                host.animationBuffer.setVisibility(View.GONE);
                // Preview recycling is turned off only while the buffer's children are removed, so
                // their previews aren't recycled as they detach, and then turned back on.
                PagedViewWidget.setRecyclePreviewsWhenDetachedFromWindow(false);
                host.animationBuffer.removeAllViews();
                PagedViewWidget.setRecyclePreviewsWhenDetachedFromWindow(true);
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // An Animator calls onAnimationEnd after onAnimationCancel, so on cancel the mode 0
        // cleanup runs twice, doing the same work both times.
        switch (mode) {
            case 0:
                AppsCustomizeTabHost host = (AppsCustomizeTabHost) this.host.payload;
                host.animationBuffer.setVisibility(View.GONE);
                PagedViewWidget.setRecyclePreviewsWhenDetachedFromWindow(false);
                host.animationBuffer.removeAllViews();
                PagedViewWidget.setRecyclePreviewsWhenDetachedFromWindow(true);
                break;
            default:
                AppsCustomizeTabHost host1 = (AppsCustomizeTabHost) this.host.payload;
                host1.contentPagedView.onPageChanged(host1.contentPagedView.getCurrentPage());
                host1.contentPagedView.requestFocus();
                break;
        }
    }
}
