package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.r.launcher.BaseContainerView;

import java.util.HashMap;
import java.util.Set;

/**
 * Hides the container and restores view layers, translation and alpha once the animation ends.
 */
public final class ContainerFadeListener extends AnimatorListenerAdapter {
    public final Dispatcher2 layoutManager;
    public final BaseContainerView container;
    public final View fromView;
    public final Runnable endAction;
    public final HashMap layerTypes;
    public final View resetView;

    /**
     * marker is accepted but never stored.
     */
    public ContainerFadeListener(Dispatcher2 layoutManager, BaseContainerView container, View fromView, Runnable endAction, HashMap layerTypes, View resetView, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        super();
        this.layoutManager = layoutManager;
        this.container = container;
        this.fromView = fromView;
        this.endAction = endAction;
        this.layerTypes = layerTypes;
        this.resetView = resetView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        View baseContainerView = this.container;
        // The container is hidden before it and fromView are shown fully again.
        baseContainerView.setVisibility(View.GONE);
        Dispatcher2 allAppsController = this.layoutManager;
        allAppsController.showViewFully(baseContainerView);
        allAppsController.showViewFully(this.fromView);
        Runnable runnable = this.endAction;
        // endAction runs before layer types and resetView are restored.
        if (runnable != null) {
            runnable.run();
        }
        HashMap hashMap = this.layerTypes;
        // Only views recorded with type 1 (LAYER_TYPE_SOFTWARE) are set back to LAYER_TYPE_NONE. A
        // null value in the map throws on unboxing.
        for (View view : (Set<View>) hashMap.keySet()) {
            if (((Integer) hashMap.get(view)).intValue() == 1) {
                view.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
        // A null resetView skips the translation and alpha reset.
        View view2 = this.resetView;
        if (view2 != null) {
            view2.setTranslationX(0.0f);
            view2.setTranslationY(0.0f);
            view2.setAlpha(1.0f);
        }
        allAppsController.secondary = null;
    }
}
