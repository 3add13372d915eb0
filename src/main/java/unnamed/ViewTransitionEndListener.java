/*
 * Finishes a launcher transition once its animation ends. It hides the outgoing views and tells
 * the launcher the transition ended for both the gone view and the target view. It then clears
 * layer types and restores the apps-customize pager: backgrounds on, every page visible, and the
 * pending page committed. The reveal view and the two layer views may be null and are then
 * skipped.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.Launcher;

public final class ViewTransitionEndListener extends AnimatorListenerAdapter {
    public final Launcher launcher;
    public final View invisibleView;
    public final View goneView;
    public final boolean animated;
    public final View targetView;
    public final View revealView;
    public final View firstLayerView;
    public final View secondLayerView;
    public final AppsCustomizePagedView pagedView;

    public ViewTransitionEndListener(Launcher launcher, View view, View view2, boolean z, View view3, View view4, View view5, View view6, AppsCustomizePagedView appsCustomizePagedView) {
        this.launcher = launcher;
        this.invisibleView = view;
        this.goneView = view2;
        this.animated = z;
        this.targetView = view3;
        this.revealView = view4;
        this.firstLayerView = view5;
        this.secondLayerView = view6;
        this.pagedView = appsCustomizePagedView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View view = this.invisibleView;
        // 4 is View.INVISIBLE, which keeps the view's space; 8 below is View.GONE, which drops it.
        view.setVisibility(4);
        View view2 = this.goneView;
        view2.setVisibility(8);
        Launcher launcher = this.launcher;
        // Both views are reported with the stored animated flag and true, after their visibility
        // is already final.
        launcher.dispatchTransitionEnd(view2, this.animated, true);
        launcher.dispatchTransitionEnd(this.targetView, this.animated, true);
        // 0 is LAYER_TYPE_NONE, so the view renders without an offscreen layer from here on.
        view.setLayerType(0, null);
        View view3 = this.revealView;
        if (view3 != null) {
            view3.setLayerType(0, null);
        }
        View view4 = this.firstLayerView;
        if (view4 != null) {
            view4.setLayerType(0, null);
        }
        View view5 = this.secondLayerView;
        if (view5 != null) {
            view5.setLayerType(0, null);
        }
        AppsCustomizePagedView appsCustomizePagedView = this.pagedView;
        appsCustomizePagedView.setPageBackgroundsVisible(true);
        int childCount = appsCustomizePagedView.getChildCount();
        // 0 is View.VISIBLE; every child page is shown again.
        for (int i = 0; i < childCount; i++) {
            appsCustomizePagedView.getChildAt(i).setVisibility(0);
        }
        if (view3 != null) {
            // Puts the reveal view back untranslated and fully opaque.
            view3.setTranslationX(0.0f);
            view3.setTranslationY(0.0f);
            view3.setAlpha(1.0f);
        }
        // Commits the pager to the page it was moving toward, so the current page matches once the
        // transition is over.
        appsCustomizePagedView.setCurrentPage(appsCustomizePagedView.getNextPage());
        // Called on the launcher's own pager field, which need not be the same object as
        // pagedView.
        launcher.appsCustomizePagedView.onTransitionEnd();
    }
}
