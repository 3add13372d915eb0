/*
 * On every animator frame it sets a FolderMetrics' scale from the Float animated value and
 * invalidates that metrics' view so the new scale is redrawn. Mode 0 grows linearly from the base
 * size; any other mode computes the factor with CommonUtils.scaleOffset.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final FolderMetrics owner;
    public final int baseSize;
    public final int mode;

    public ScaleAnimationListener(FolderMetrics folderMetrics, int baseSize, int mode) {
        this.mode = mode;
        this.owner = folderMetrics;
        this.baseSize = baseSize;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int mode = this.mode;
        int size = this.baseSize;
        FolderMetrics folderMetrics = this.owner;
        switch (mode) {
            case 0:
                // An animated value of 0 gives baseSize and 1 gives 1.3 times baseSize; baseSize
                // 100 at 0.5 gives 115. The animator must produce Float values or the cast throws.
                folderMetrics.scale = size * ((((Float) valueAnimator.getAnimatedValue()).floatValue() * 0.3f) + 1.0f);
                View view = folderMetrics.view;
                // With no view attached the scale is still stored but nothing is redrawn.
                if (view != null) {
                    view.invalidate();
                    return;
                }
                return;
            default:
                folderMetrics.scale = size * CommonUtils.scaleOffset(1.0f, ((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.3f, 1.0f);
                View view2 = folderMetrics.view;
                if (view2 != null) {
                    view2.invalidate();
                    return;
                }
                return;
        }
    }
}
