/*
 * Animation listener that, on each frame, moves a folder preview item between the animator's start
 * left, top and scale and the target x, y and scale given to the constructor. It computes each
 * value with CommonUtils.scaleOffset from the animated fraction, then invalidates the FolderIcon
 * so it redraws with the new values.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.r.launcher.FolderIcon;

public final class FolderIconAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FolderIcon folderIcon;
    public final FolderIconAnimator animator;
    public final float startScale;
    public final float target;
    public final PreviewItem tmp;
    public final float x;

    public FolderIconAnimatorUpdater(FolderIconAnimator folderIconAnimator, PreviewItem previewItem, float f, float f2, float f3, FolderIcon folderIcon) {
        animator = folderIconAnimator;
        tmp = previewItem;
        x = f;
        target = f2;
        startScale = f3;
        this.folderIcon = folderIcon;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        FolderIconAnimator folderIconAnimator = animator;
        PreviewItem previewItem = tmp;
        // Each property combines the stored target with the animator's matching start value, so
        // all three stay in step with the same fraction.
        previewItem.transX = CommonUtils.scaleOffset(x, folderIconAnimator.startLeft, animatedFraction, folderIconAnimator.startLeft);
        previewItem.transY = CommonUtils.scaleOffset(target, folderIconAnimator.startTop, animatedFraction, folderIconAnimator.startTop);
        previewItem.scale = CommonUtils.scaleOffset(startScale, folderIconAnimator.startScale, animatedFraction, folderIconAnimator.startScale);
        folderIcon.invalidate();
    }
}
