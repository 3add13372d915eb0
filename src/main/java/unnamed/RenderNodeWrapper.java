/*
 * Abstracts a render node: its bounds and offsets, transform, alpha and shadow properties,
 * clipping, and a display list that record fills through a draw callback and drawInto paints onto
 * a Canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;

public interface RenderNodeWrapper {
	void setAmbientShadowColor(int color);

	int getTop();

	void setClipToBounds(boolean clipToBounds);

	void setCompositingStrategy(int strategy);

	float getElevation();

	float getAlpha();

	void discardDisplayList();

	boolean getClipToOutline();

	void resetPivot();

	void clearRenderEffect();

	void setRotationX(float rotation);

	void invalidate();

	int getHeight();

	int getWidth();

	void setRotationY(float rotation);

	void drawInto(Canvas canvas);

	int getLeft();

	void setClipToOutline(boolean clipToOutline);

	boolean setPosition(int left, int top, int right, int bottom);

	void setRotationZ(float rotation);

	void offsetTopAndBottom(int offset);

	void offsetLeftAndRight(int offset);

	boolean hasDisplayList();

	/**
	 * Takes the owner, an optional clip shape and the draw block together, so one call supplies
	 * everything needed to record the content.
	 */
	void record(CacheOwner owner, ShapePath clipPath, DrawCallback drawBlock);

	boolean getClipToBounds();

	int getBottom();

	void setAlpha(float alpha);

	void setScaleX(float scaleX);

	void setScaleY(float scaleY);

	void setTranslationX(float translationX);

	void setTranslationY(float translationY);

	boolean hasOverlappingRendering();

	/**
	 * Fills the caller's Matrix instead of returning a new one, so callers can reuse a single
	 * instance.
	 */
	void getMatrix(Matrix matrix);

	void setSpotShadowColor(int color);

	int getRight();

	void setPivotX(float pivotX);

	void setPivotY(float pivotY);

	void setOutline(Outline outline);
}
