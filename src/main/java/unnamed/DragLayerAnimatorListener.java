/*
 * Reacts to the end of a drag-layer animation: the optional end action runs first, and then mode
 * picks a follow-up on the DragLayer. Mode 0 cancels any drop animator, tells the drag controller
 * the dropped view is gone, clears that view and redraws. Mode 1 starts a fresh 150 ms animator
 * from 0 to 1, whose updates and end go to dispatchers bound to the same layer. Any other mode
 * only runs the end action.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.r.launcher.AnimatedDragView;
import com.r.launcher.DragLayer;

public final class DragLayerAnimatorListener extends AnimatorListenerAdapter {
    public final DragLayer layer;

    public final Runnable endAction;

    // 0: clear the dropped view, 1: start a fade animation
    public final int mode;

    public DragLayerAnimatorListener(DragLayer dragLayer, Runnable runnable, int mode) {
        this.layer = dragLayer;
        this.endAction = runnable;
        this.mode = mode;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Runnable runnable = this.endAction;
        if (runnable != null) {
            // Runs before either follow-up, so the action sees the layer state as it was before
            // the drop view is cleared or the fade starts.
            runnable.run();
        }
        DragLayer dragLayer = this.layer;
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                return;
            }
            // A new animator is assigned on every mode 1 end, replacing whatever fadeAnimator
            // referenced before.
            dragLayer.fadeAnimator = new ValueAnimator();
            dragLayer.fadeAnimator.setDuration(150L);
            dragLayer.fadeAnimator.setFloatValues(0.0f, 1.0f);
            dragLayer.fadeAnimator.removeAllUpdateListeners();
            dragLayer.fadeAnimator.addUpdateListener(new AnimatorUpdateDispatcher(dragLayer, 5));
            dragLayer.fadeAnimator.addListener(new AnimatorDispatchListener(dragLayer, 6));
            dragLayer.fadeAnimator.start();
            return;
        }
        ValueAnimator valueAnimator = dragLayer.dropAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        AnimatedDragView animatedDragView = dragLayer.dropView;
        if (animatedDragView != null) {
            // The controller is told before the field is nulled, so it still receives the view
            // being removed.
            dragLayer.dragController.onDropViewRemoved(animatedDragView);
        }
        dragLayer.dropView = null;
        // Redraw so the layer stops painting the cleared drop view.
        dragLayer.invalidate();
    }
}
