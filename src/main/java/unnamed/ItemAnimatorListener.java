/*
 * Shared animator listener whose behavior depends on the constructor used. Modes 0 and 1 finish a
 * RecyclerView item's change or add animation on an ItemAnimator, and mode 2 finishes a
 * Dispatcher2 transition. The two item constructors take the same types and differ only in the
 * order of the View and ViewPropertyAnimator arguments, which is what selects the mode. Fields are
 * typed Object and cast back per mode in each callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.c0;

import java.util.HashMap;
import java.util.Set;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object owner;
    public final Object item;
    public final Object animator;
    public final View view;

    /**
     * Passing the animator before the view selects mode 0, the change-animation cleanup.
     */
    public ItemAnimatorListener(ItemAnimator itemAnimator, c0 c0Var, ViewPropertyAnimator viewPropertyAnimator, View view) {
        this.mode = 0;
        this.owner = itemAnimator;
        this.item = c0Var;
        this.animator = viewPropertyAnimator;
        this.view = view;
    }

    /**
     * Passing the view before the animator selects mode 1, the add-animation cleanup.
     */
    public ItemAnimatorListener(ItemAnimator itemAnimator, c0 c0Var, View view, ViewPropertyAnimator viewPropertyAnimator) {
        this.mode = 1;
        this.owner = itemAnimator;
        this.item = c0Var;
        this.view = view;
        this.animator = viewPropertyAnimator;
    }

    /**
     * In mode 2 the item field holds an optional callback and the animator field holds a map from
     * views to recorded integers.
     */
    public ItemAnimatorListener(Dispatcher2 dispatcher, View secondaryFrame, Runnable callback, HashMap oldLayerTypes) {
        this.mode = 2;
        this.owner = dispatcher;
        this.view = secondaryFrame;
        this.item = callback;
        this.animator = oldLayerTypes;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0:
            case 1:
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            // The listener is detached first so that the view's reused ViewPropertyAnimator no
            // longer calls back here. The item leaves changeAnimations before
            // dispatchFinishedWhenDone, so that check no longer counts it.
            case 0:
                ((ViewPropertyAnimator) this.animator).setListener(null);
                // Restores full opacity in case the change animation faded the view.
                this.view.setAlpha(1.0F);
                ((ItemAnimator) this.owner).dispatchAnimationFinished((c0) this.item);
                ((ItemAnimator) this.owner).changeAnimations.remove((c0) this.item);
                ((ItemAnimator) this.owner).dispatchFinishedWhenDone();
                return;
            // Same cleanup for an add animation, using addAnimations; opacity is restored in
            // onAnimationCancel instead.
            case 1:
                ((ViewPropertyAnimator) this.animator).setListener(null);
                ((ItemAnimator) this.owner).dispatchAnimationFinished((c0) this.item);
                ((ItemAnimator) this.owner).addAnimations.remove((c0) this.item);
                ((ItemAnimator) this.owner).dispatchFinishedWhenDone();
                return;
            default:
                Dispatcher2 dispatcher2 = (Dispatcher2) this.owner;
                View view = this.view;
                dispatcher2.showViewFully(view);
                // The optional callback runs after the view is fully shown and before layer types
                // are reset.
                Runnable runnable = (Runnable) this.item;
                if (runnable != null) {
                    runnable.run();
                }
                // Only views recorded with value 1 are reset to layer type 0 (LAYER_TYPE_NONE);
                // other views keep their current layer type.
                for (View view2 : (Set<View>) ((HashMap) this.animator).keySet()) {
                    if (((Integer) ((HashMap) this.animator).get(view2)).intValue() == 1) {
                        view2.setLayerType(0, null);
                    }
                }
                ((Dispatcher2) this.owner).secondary = null;
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationCancel(Animator animation) {
        switch (this.mode) {
            case 0:
            default:
                super.onAnimationCancel(animation);
                return;
            case 1:
                // A cancelled add animation is set back to full opacity; Android still calls
                // onAnimationEnd afterwards, which does the remaining cleanup.
                this.view.setAlpha(1.0F);
                return;
        }
    }
}
