/*
 * Updates one animation target on each frame, and mode picks how the stored numbers are used. In
 * mode 0 the animated value scales the fromX and fromY offsets, and the DragView's position,
 * translation and scale follow it. In any other mode the animated fraction blends the stored pairs
 * into a FolderShadowDrawer's progress and scale, and then its clip path is rebuilt.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.r.launcher.DragView;

/**
 * Mode 0 drives an DragView from the animated value. Any other mode drives a
 * FolderShadowDrawer from the animated fraction.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;
    public final float fromX;
    public final float fromY;
    public final float fromScale;
    public final float toScale;

    public AnimatorUpdateHandler(Object target, float fromX, float fromY, float fromScale, float toScale, int mode) {
        this.mode = mode;
        this.target = target;
        this.fromX = fromX;
        this.fromY = fromY;
        this.fromScale = fromScale;
        this.toScale = toScale;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int mode = this.mode;
        float toScale = this.toScale;
        float fromScale = this.fromScale;
        float fromX = this.fromX;
        Object target = this.target;
        switch (mode) {
            case 0:
                float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                DragView animatedDragView = (DragView) target;
                // The step is the whole-pixel gap between the goal offset and the distance already
                // moved. With fromX 100, value 0.5 and posX 20, the goal is 50 and deltaX is 30,
                // so posX becomes 50.
                float deltaX = (int) ((fromX * value) - animatedDragView.posX);
                animatedDragView.posX += deltaX;
                float deltaY = (int) ((value * this.fromY) - animatedDragView.posY);
                animatedDragView.posY += deltaY;
                float scale = ((toScale - fromScale) * value) + fromScale;
                animatedDragView.setScaleX(scale);
                animatedDragView.setScaleY(scale);
                // A view with no parent gets no translation and the animator is cancelled instead,
                // but posX, posY and scale were already updated on this frame.
                if (animatedDragView.getParent() == null) {
                    valueAnimator.cancel();
                } else {
                    animatedDragView.setTranslationX(animatedDragView.getTranslationX() + deltaX);
                    animatedDragView.setTranslationY(animatedDragView.getTranslationY() + deltaY);
                }
                break;
            default:
                float animatedFraction = valueAnimator.getAnimatedFraction();
                FolderShadowDrawer folderShadowDrawer = (FolderShadowDrawer) target;
                float fromY = this.fromY;
                // At fraction 0, progress equals fromY and scale equals toScale. At fraction 1
                // they reach fromX and fromScale.
                folderShadowDrawer.progress = (fromX * animatedFraction) + ((1.0f - animatedFraction) * fromY);
                folderShadowDrawer.scale = (fromScale * animatedFraction) + ((1.0f - animatedFraction) * toScale);
                folderShadowDrawer.updateClipPath();
                break;
        }
    }
}
