/*
 * Animator update listener that moves, scales and fades dragLayer.dropView on each frame of a
 * ValueAnimator whose value is a Float fraction. The raw fraction drives scale linearly. The
 * optional scaleInterpolator shapes alpha and the optional moveInterpolator shapes position; when
 * either is null the raw fraction is used. Position starts at a point derived from startBounds and
 * the DragView's measured size and moves toward the top-left of endBounds. It is then corrected
 * for scrolling of the drop view and of any anchor view held by the DragLayer.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Interpolator;

import com.r.launcher.DragLayer;
import com.r.launcher.DragView;

public final class DragLayerAnimator implements ValueAnimator.AnimatorUpdateListener
{

	public final DragLayer dragLayer;
	public final DragView view;
	public final Interpolator scaleInterpolator;
	public final Interpolator moveInterpolator;
	public final float startScale;
	public final float scaleRange;
	public final float alphaRange;
	public final float interpolatedOffset;
	public final float endScale;
	public final Rect startBounds;
	public final Rect endBounds;

	public DragLayerAnimator(final DragLayer dragLayer,
							 DragView view, Interpolator scaleInterpolator, Interpolator moveInterpolator,
							 float startScale, float scaleRange, float alphaRange, float interpolatedOffset,
							 float endScale, Rect startBounds, Rect endBounds) {
		this.dragLayer = dragLayer;
		this.view = view;
		this.scaleInterpolator = scaleInterpolator;
		this.moveInterpolator = moveInterpolator;
		this.startScale = startScale;
		this.scaleRange = scaleRange;
		this.alphaRange = alphaRange;
		this.interpolatedOffset = interpolatedOffset;
		this.endScale = endScale;
		this.startBounds = startBounds;
		this.endBounds = endBounds;

	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The cast requires the animator to produce Float values; an int animator would throw
		// ClassCastException.
		float value = (Float) animation.getAnimatedValue();
		int width = view.getMeasuredWidth();
		int height = view.getMeasuredHeight();

		float interpolatedProgress =
				scaleInterpolator == null ? value :
						scaleInterpolator.getInterpolation(value);
		float interpolatedPosition =
				moveInterpolator == null ? value :
						moveInterpolator.getInterpolation(value);

		// Scale runs from startScale at fraction 0 to scaleRange for x and alphaRange for y at 1.
		// With startScale 0.5, scaleRange 1 and fraction 0.5, scaleX = 0.5 + 0.25 = 0.75.
		float initialScale = startScale * 1f;
		float remainingScale = (1f - value) * initialScale;
		float scaleX = scaleRange * value + remainingScale;
		float scaleY = alphaRange * value + remainingScale;
		float alpha = MathUtils.diffMulAdd(1f, interpolatedProgress, endScale,
				interpolatedOffset * interpolatedProgress);

		float startViewX = ViewUtils2.lerpScaled(initialScale - 1f, width, 2f, startBounds.left);
		float startViewY = ViewUtils2.lerpScaled(initialScale - 1f, height, 2f, startBounds.top);

		// Linear step toward the end edge. Start 100, end 300 and position 0.25 give 100 +
		// round(50) = 150, and the float sum is truncated to int.
		int viewX = (int) (startViewX +
				Math.round((endBounds.left - startViewX) * interpolatedPosition));
		int viewY = (int) (startViewY +
				Math.round((endBounds.top - startViewY) * interpolatedPosition));

		// Offset by the drop view's scroll and by how far the anchor view has scrolled.
		int x = viewX - dragLayer.dropView.getScrollX();
		View anchorView = dragLayer.anchorView;
		// Only x gets the anchor term. With initial scroll 40 and current scroll 10 it adds 30,
		// and it adds nothing when no anchor is set.
		x = x + (anchorView != null ? dragLayer.anchorViewInitialScrollX - anchorView.getScrollX() : 0);
		int y = viewY - dragLayer.dropView.getScrollY();

		// The drop view is positioned by translation only, so its layout position is not changed
		// here.
		dragLayer.dropView.setTranslationX(x);
		dragLayer.dropView.setTranslationY(y);
		dragLayer.dropView.setScaleX(scaleX);
		dragLayer.dropView.setScaleY(scaleY);
		dragLayer.dropView.setAlpha(alpha);
	}

}
