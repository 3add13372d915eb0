/*
 * One AnimatorUpdateListener shared by seven folder-preview paths. kind chooses how target is cast
 * and which PreviewItem is updated: 0 currentSlot, 1 backgroundPreview, 2 pendingItemState, 3
 * dragPreview, 4 hoverSlot, 5 currentItem, and any other value finalItemState. On each frame it
 * reads the animator's Float value. It passes each of the start state's transX, transY and scale
 * to CommonUtils.scaleOffset, along with the matching value startX, startY or 1.0 (given twice)
 * and the animated value. It then invalidates the owner's folder icon. A target whose class does
 * not match kind fails with ClassCastException on the first frame.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final int kind;
	public final AnimatedTarget target;
	/**
	 * Passed as both the second and fourth argument of scaleOffset when computing transX; startY
	 * plays the same role for transY.
	 */
	public final float startX;
	/**
	 * Read on every frame, not copied, so changes made to it during the animation affect the
	 * following frames.
	 */
	public final PreviewItem startState;
	public final float startY;

	public ScaleUpdateListener(final AnimatedTarget animatedTarget, final float startX, final PreviewItem startState, final float startY, final int kind) {
		this.kind = kind;
		this.target = animatedTarget;
		this.startX = startX;
		this.startState = startState;
		this.startY = startY;
	}

	@Override
	public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
		final int kind = this.kind;
		final float startY = this.startY;
		final PreviewItem startState = this.startState;
		final float startX = this.startX;
		final AnimatedTarget target = this.target;
		switch (kind) {
			// Arrow-switch cases match by value, not by order, so this branch, though written
			// first, runs only for kinds other than 0 to 5.
			default -> {
				// The animated value must be a Float, so the animator has to be built from float
				// values; an int animator would throw ClassCastException here.
				final float floatValue = (Float) valueAnimator.getAnimatedValue();
				final FolderPreviewRenderer2 folderPreviewRenderer2 = (FolderPreviewRenderer2) target;
				final PreviewItem finalItemState = folderPreviewRenderer2.finalItemState;
				finalItemState.transX = CommonUtils.scaleOffset(startState.transX, startX, floatValue, startX);
				finalItemState.transY = CommonUtils.scaleOffset(startState.transY, startY, floatValue, startY);
				finalItemState.scale = CommonUtils.scaleOffset(startState.scale, 1.0f, floatValue, 1.0f);
				// Redraws the icon so the new translation and scale are painted; without it the
				// change would show only on the next unrelated redraw.
				folderPreviewRenderer2.folderIcon.invalidate();
			}
			case 0 -> {
				final float floatValue = (Float) valueAnimator.getAnimatedValue();
				final FolderPreviewDrawer folderPreviewDrawer = (FolderPreviewDrawer) target;
				final PreviewItem currentSlot = folderPreviewDrawer.currentSlot;
				currentSlot.transX = CommonUtils.scaleOffset(startState.transX, startX, floatValue, startX);
				currentSlot.transY = CommonUtils.scaleOffset(startState.transY, startY, floatValue, startY);
				currentSlot.scale = CommonUtils.scaleOffset(startState.scale, 1.0f, floatValue, 1.0f);
				folderPreviewDrawer.folderIcon.invalidate();
			}
			case 1 -> {
				final float floatValue = (Float) valueAnimator.getAnimatedValue();
				final FolderPreviewDrawer2 folderPreviewDrawer2 = (FolderPreviewDrawer2) target;
				final PreviewItem previewState = folderPreviewDrawer2.backgroundPreview;
				previewState.transX = CommonUtils.scaleOffset(startState.transX, startX, floatValue, startX);
				previewState.transY = CommonUtils.scaleOffset(startState.transY, startY, floatValue, startY);
				previewState.scale = CommonUtils.scaleOffset(startState.scale, 1.0f, floatValue, 1.0f);
				folderPreviewDrawer2.folderIcon.invalidate();
			}
			case 5 -> {
				final float floatValue = (Float) valueAnimator.getAnimatedValue();
				final FolderPreviewRenderer folderPreviewRenderer = (FolderPreviewRenderer) target;
				final PreviewItem currentItem = folderPreviewRenderer.currentItem;
				currentItem.transX = CommonUtils.scaleOffset(startState.transX, startX, floatValue, startX);
				currentItem.transY = CommonUtils.scaleOffset(startState.transY, startY, floatValue, startY);
				currentItem.scale = CommonUtils.scaleOffset(startState.scale, 1.0f, floatValue, 1.0f);
				folderPreviewRenderer.folderIcon.invalidate();
			}
			case 4 -> {
				final float floatValue = (Float) valueAnimator.getAnimatedValue();
				final FolderPreviewLayout folderPreviewLayout = (FolderPreviewLayout) target;
				final PreviewItem hoverSlot = folderPreviewLayout.hoverSlot;
				hoverSlot.transX = CommonUtils.scaleOffset(startState.transX, startX, floatValue, startX);
				hoverSlot.transY = CommonUtils.scaleOffset(startState.transY, startY, floatValue, startY);
				hoverSlot.scale = CommonUtils.scaleOffset(startState.scale, 1.0f, floatValue, 1.0f);
				folderPreviewLayout.folderIcon.invalidate();
			}
			case 2 -> {
				final float floatValue = (Float) valueAnimator.getAnimatedValue();
				final FolderPreviewDrawer3 folderPreviewDrawer3 = (FolderPreviewDrawer3) target;
				final PreviewItem pendingItemState = folderPreviewDrawer3.pendingItemState;
				pendingItemState.transX = CommonUtils.scaleOffset(startState.transX, startX, floatValue, startX);
				pendingItemState.transY = CommonUtils.scaleOffset(startState.transY, startY, floatValue, startY);
				pendingItemState.scale = CommonUtils.scaleOffset(startState.scale, 1.0f, floatValue, 1.0f);
				folderPreviewDrawer3.folderIcon.invalidate();
			}
			case 3 -> {
				final float floatValue = (Float) valueAnimator.getAnimatedValue();
				final FolderPreviewAnimator folderPreviewAnimator = (FolderPreviewAnimator) target;
				final PreviewItem dragPreview = folderPreviewAnimator.dragPreview;
				dragPreview.transX = CommonUtils.scaleOffset(startState.transX, startX, floatValue, startX);
				dragPreview.transY = CommonUtils.scaleOffset(startState.transY, startY, floatValue, startY);
				dragPreview.scale = CommonUtils.scaleOffset(startState.scale, 1.0f, floatValue, 1.0f);
				folderPreviewAnimator.folderIcon.invalidate();
			}
		}
	}
}
