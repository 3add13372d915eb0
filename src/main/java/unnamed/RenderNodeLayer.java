/*
 * Backs a Compose graphics layer with a platform RenderNode. Most interface calls forward to a
 * single node call, while the bounds are also kept in four int fields that the size and edge
 * getters read instead of the node. The first instance in the process warms up the node's
 * properties once. startRecording draws into the node by lending its recording canvas to the
 * owner's cache store while a draw block runs.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.os.Build;
import android.view.DisplayListCanvas;
import android.view.RenderNode;

public final class RenderNodeLayer implements RenderNodeWrapper {
	/**
	 * The flag is static and only ever cleared, so just the first instance created in the process
	 * runs the warm-up in the constructor.
	 */
	public static boolean sFirstTime = true;
	public final RenderNode node;
	/**
	 * Holds the edges as last given to setPosition and shifted by setTop and setLayoutDirection;
	 * getWidth and getHeight are computed from these fields.
	 */
	public int left;
	public int top;
	public int right;
	public int bottom;
	public boolean clipToBounds;

	public RenderNodeLayer(AutofillView ownerView) {
		this.node = RenderNode.create("Compose", ownerView);
		if (sFirstTime) {
			// Touch every property once so the first real layer does not pay for lazy initialization.
			this.node.setScaleX(this.node.getScaleX());
			this.node.setScaleY(this.node.getScaleY());
			this.node.setTranslationX(this.node.getTranslationX());
			this.node.setTranslationY(this.node.getTranslationY());
			this.node.setElevation(this.node.getElevation());
			this.node.setRotation(this.node.getRotation());
			this.node.setRotationX(this.node.getRotationX());
			this.node.setRotationY(this.node.getRotationY());
			this.node.setCameraDistance(this.node.getCameraDistance());
			this.node.setPivotX(this.node.getPivotX());
			this.node.setPivotY(this.node.getPivotY());
			this.node.setClipToOutline(this.node.getClipToOutline());
			this.node.setClipToBounds(false);
			this.node.setAlpha(this.node.getAlpha());
			this.node.isValid();
			this.node.setLeftTopRightBottom(0, 0, 0, 0);
			this.node.offsetLeftAndRight(0);
			this.node.offsetTopAndBottom(0);
			if (Build.VERSION.SDK_INT >= 28) {
				ShadowColorAccessor accessor = ShadowColorAccessor.INSTANCE;
				accessor.setAmbientShadowColor(this.node, accessor.getAmbientShadowColor(this.node));
				accessor.setSpotShadowColor(this.node, accessor.getSpotShadowColor(this.node));
			}
			// The warm-up leaves no display list behind, using the same API 24 split as
			// invalidate.
			if (Build.VERSION.SDK_INT >= 24) {
				this.node.discardDisplayList();
			} else {
				RenderNodeHelper.INSTANCE.release(this.node);
			}
			this.node.setLayerType(0);
			this.node.setHasOverlappingRendering(this.node.hasOverlappingRendering());
			sFirstTime = false;
		}
	}

	/**
	 * Writes the ambient shadow colour on API 28 and above only; setBackgroundColor does the same
	 * for the spot shadow colour.
	 */
	@Override
	public final void setLayerType(int layerType) {
		if (Build.VERSION.SDK_INT >= 28) {
			ShadowColorAccessor.INSTANCE.setAmbientShadowColor(this.node, layerType);
		}
	}

	@Override
	public final int getLayerType() {
		return this.right;
	}

	@Override
	public final void setClipToBounds(boolean clipToBounds) {
		this.node.setClipToOutline(clipToBounds);
	}

	@Override
	public final void setBackgroundColor(int spotShadowColor) {
		if (Build.VERSION.SDK_INT >= 28) {
			ShadowColorAccessor.INSTANCE.setSpotShadowColor(this.node, spotShadowColor);
		}
	}

	@Override
	public final float getPivotX() {
		return this.node.getElevation();
	}

	@Override
	public final float getAlpha() {
		return this.node.getAlpha();
	}

	@Override
	public final void invalidate() {
		int sdkVersion = Build.VERSION.SDK_INT;
		RenderNode renderNode = this.node;
		if (sdkVersion >= 24) {
			renderNode.discardDisplayList();
		} else {
			RenderNodeHelper.INSTANCE.release(renderNode);
		}
	}

	@Override
	public final boolean hasOverlappingRendering() {
		return this.node.isValid();
	}

	@Override
	public final void discardDisplayList() {
		this.node.setRotationX(0.0F);
	}

	@Override
	public final void endRecording() {
		this.node.setRotationY(0.0F);
	}

	/**
	 * The camera distance is set to the negated argument, so 8 becomes -8.
	 */
	@Override
	public final void setPivotX(float bottomRightRadius) {
		this.node.setCameraDistance(-bottomRightRadius);
	}

	@Override
	public final void resetPivot() {
	}

	@Override
	public final int getHeight() {
		return this.bottom - this.top;
	}

	@Override
	public final int getWidth() {
		return this.right - this.left;
	}

	@Override
	public final void setPivotY(float elevation) {
		this.node.setRotation(elevation);
	}

	/**
	 * Any Canvas that is not a DisplayListCanvas throws ClassCastException at the cast.
	 */
	@Override
	public final void draw(Canvas canvas) {
		DisplayListCanvas nativeCanvas = (DisplayListCanvas) canvas;
		nativeCanvas.drawRenderNode(this.node);
	}

	@Override
	public final int getTop() {
		return this.left;
	}

	@Override
	public final void setClipped(boolean currentlyUsingDisplayList) {
		this.clipToBounds = currentlyUsingDisplayList;
		this.node.setClipToBounds(currentlyUsingDisplayList);
	}

	/**
	 * The fields are stored before the node is updated, and the node's own result is returned.
	 * Example: setPosition(10, 20, 110, 70) gives getWidth 100 and getHeight 50.
	 */
	@Override
	public final boolean setPosition(int l, int t, int r, int b) {
		this.left = l;
		this.top = t;
		this.right = r;
		this.bottom = b;
		return this.node.setLeftTopRightBottom(l, t, r, b);
	}

	@Override
	public final void setElevation(float elevation) {
		this.node.setElevation(elevation);
	}

	/**
	 * Moves top and bottom together, so the height is kept. After setPosition(10, 20, 110, 70),
	 * setTop(5) gives 25 and 75 and shifts the node down by 5.
	 */
	@Override
	public final void setTop(int i) {
		this.top += i;
		this.bottom += i;
		this.node.offsetTopAndBottom(i);
	}

	/**
	 * Strategy 1 gives layer type 2 with overlapping rendering on, 2 gives layer type 0 with it
	 * off, and any other value gives layer type 0 with it on.
	 */
	@Override
	public final void setLeft(int compositingStrategy) {
		if (compositingStrategy == 1) {
			this.node.setLayerType(2);
			this.node.setHasOverlappingRendering(true);
		} else if (compositingStrategy == 2) {
			this.node.setLayerType(0);
			this.node.setHasOverlappingRendering(false);
		} else {
			this.node.setLayerType(0);
			this.node.setHasOverlappingRendering(true);
		}
	}

	/**
	 * Returns the result of turning overlapping rendering on, so every call also sets that node
	 * property.
	 */
	@Override
	public final boolean isValid() {
		return this.node.setHasOverlappingRendering(true);
	}

	/**
	 * Records at the current width and height, so setPosition must come first for a non-empty
	 * recording. The cache store's canvas is swapped for the recording canvas while block runs and
	 * put back before end, leaving the store as it found it. A non-null path clips the block
	 * inside a save/restore pair, so the clip ends with the block.
	 */
	@Override
	public final void startRecording(CacheOwner owner, ImageBitmap backgroundColor, LambdaDispatcher block) {
		RenderNode renderNode = this.node;
		DisplayListCanvas canvasHolder = renderNode.start(getWidth(), getHeight());
		DisplayListCanvas android = canvasHolder;
		CacheStore cacheStore = owner.cache;
		Canvas canvas = cacheStore.internalCanvas;
		cacheStore.internalCanvas = android;
		if (backgroundColor != null) {
			cacheStore.save();
			cacheStore.clipPath(backgroundColor);
		}
		block.invoke(cacheStore);
		if (backgroundColor != null) {
			cacheStore.restore();
		}
		owner.cache.internalCanvas = canvas;
		this.node.end(android);
	}

	@Override
	public final boolean isClipped() {
		return this.clipToBounds;
	}

	@Override
	public final int getAmbientShadowColor() {
		return this.top;
	}

	@Override
	public final void setAlpha(float alpha) {
		this.node.setAlpha(alpha);
	}

	@Override
	public final void setScaleX(float scaleX) {
		this.node.setScaleX(scaleX);
	}

	@Override
	public final void setScaleY(float scaleY) {
		this.node.setScaleY(scaleY);
	}

	@Override
	public final void setTranslationX(float translationX) {
		this.node.setTranslationX(translationX);
	}

	@Override
	public final void setTranslationY(float translationY) {
		this.node.setTranslationY(translationY);
	}

	@Override
	public final boolean isDirty() {
		return this.node.getClipToOutline();
	}

	@Override
	public final void setMatrix(Matrix matrix) {
		this.node.getMatrix(matrix);
	}

	/**
	 * Moves left and right together by i, so the width is kept, and shifts the node horizontally
	 * by the same amount.
	 */
	@Override
	public final void setLayoutDirection(int i) {
		this.left += i;
		this.right += i;
		this.node.offsetLeftAndRight(i);
	}

	@Override
	public final int getScrollX() {
		return this.bottom;
	}

	@Override
	public final void setRotation(float rotationX) {
		this.node.setPivotX(rotationX);
	}

	@Override
	public final void setTranslationZ(float rotationY) {
		this.node.setPivotY(rotationY);
	}

	@Override
	public final void setOutline(Outline path) {
		this.node.setOutline(path);
	}
}
