/*
 * Animator listener that tidies up a launcher transition once an animation ends. All views are
 * captured at construction. When the animation ends, it reports the transition end for the content
 * view and tab host, hides one view, sets the layer type of every involved view to none, turns
 * page backgrounds back on, notifies the search bar if present, and restores full opacity on one
 * view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.AppsCustomizeTabHost;
import com.r.launcher.Launcher;
import com.r.launcher.SearchDropTargetBar;

public final class CustomizeAnimationEndListener extends AnimatorListenerAdapter {

    public final Launcher launcher;
    public final View contentView;
    /**
     * Passed to both dispatchTransitionEnd calls as the second argument; the third argument is
     * always false.
     */
    public final boolean showOnEnd;
    public final AppsCustomizeTabHost tabHost;
    public final View hideTarget;
    /**
     * The three layer views may be null and are then skipped; hideTarget, pagedView and alphaView
     * are used without checks.
     */
    public final View layerViewA;
    public final View layerViewB;
    public final View layerViewC;
    public final AppsCustomizePagedView pagedView;
    public final View alphaView;

    public CustomizeAnimationEndListener(Launcher launcher,
                                         View contentView,
                                         boolean showOnEnd,
                                         AppsCustomizeTabHost tabHost,
                                         View hideTarget,
                                         View layerViewA,
                                         View layerViewB,
                                         View layerViewC,
                                         AppsCustomizePagedView pagedView,
                                         View alphaView) {
        this.launcher = launcher;
        this.contentView = contentView;
        this.showOnEnd = showOnEnd;
        this.tabHost = tabHost;
        this.hideTarget = hideTarget;
        this.layerViewA = layerViewA;
        this.layerViewB = layerViewB;
        this.layerViewC = layerViewC;
        this.pagedView = pagedView;
        this.alphaView = alphaView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Launcher launcher = this.launcher;

        launcher.dispatchTransitionEnd(contentView, showOnEnd, false);
        launcher.dispatchTransitionEnd(tabHost, showOnEnd, false);

        hideTarget.setVisibility(View.INVISIBLE);
        // Layer type NONE releases any hardware or software layer once the animation is over, so
        // the views no longer render through an offscreen buffer.
        hideTarget.setLayerType(View.LAYER_TYPE_NONE, null);
        if (layerViewA != null) layerViewA.setLayerType(View.LAYER_TYPE_NONE, null);
        if (layerViewB != null) layerViewB.setLayerType(View.LAYER_TYPE_NONE, null);
        if (layerViewC != null) layerViewC.setLayerType(View.LAYER_TYPE_NONE, null);
        pagedView.setLayerType(View.LAYER_TYPE_NONE, null);
        pagedView.setPageBackgroundsVisible(true);

        SearchDropTargetBar bar = launcher.searchBar;
        if (bar != null) {
            bar.onTransitionEnd();
        }

        alphaView.setAlpha(1f);
    }
}
