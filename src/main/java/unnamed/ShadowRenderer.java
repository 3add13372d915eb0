/*
 * Turns an icon bitmap, in place, into a glow around its shape, using blur mask filters prebuilt
 * at radii scaled by screen density. drawGlow clears faint pixels, blurs the alpha outline outward
 * at two strengths and inward once, then redraws the bitmap as only those layers: the two wide
 * layers in one color and a thin edge in another. The Paint objects are shared and reconfigured
 * during each call, so one instance cannot draw on two threads at once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;


public final class ShadowRenderer {

	public static ShadowRenderer instance;

	/**
	 * At density 2.0 this is 24 px, the largest outer radius truncated to int.
	 */
	public int blurRadius;

	public final Object colorPaint;

	public final Object maskPaint;

	public final Object eraserPaint;

	public final Object outerLargeFilter;

	public final Object outerMediumFilter;

	public Object outerSmallFilter;

	public final Object outerHairlineFilter;

	public final Object innerMediumFilter;

	public final Object innerLargeFilter;

	public final Object innerSmallFilter;

	public ShadowRenderer(Context context) {
		colorPaint = new Paint();
		maskPaint = new Paint();
		eraserPaint = new Paint();
		float density = LauncherAppState.getInstance(context).density;
		// At density 3.0 the outer filters get 36, 18, 6 and 3 px, and the inner medium, large and
		// small filters get 18, 12 and 6 px.
		float largeRadius = 12.0f * density;
		blurRadius = (int) largeRadius;
		BlurMaskFilter.Blur blur = BlurMaskFilter.Blur.OUTER;
		outerLargeFilter = new BlurMaskFilter(largeRadius, blur);
		float mediumRadius = 6.0f * density;
		outerMediumFilter = new BlurMaskFilter(mediumRadius, blur);
		float smallRadius = density * 2.0f;
		outerSmallFilter = new BlurMaskFilter(smallRadius, blur);
		outerHairlineFilter = new BlurMaskFilter(density * 1.0f, blur);
		BlurMaskFilter.Blur normalBlur = BlurMaskFilter.Blur.NORMAL;
		innerMediumFilter = new BlurMaskFilter(mediumRadius, normalBlur);
		innerLargeFilter = new BlurMaskFilter(density * 4.0f, normalBlur);
		innerSmallFilter = new BlurMaskFilter(smallRadius, normalBlur);
		((Paint) colorPaint).setFilterBitmap(true);
		((Paint) colorPaint).setAntiAlias(true);
		((Paint) maskPaint).setFilterBitmap(true);
		((Paint) maskPaint).setAntiAlias(true);
		((Paint) eraserPaint).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		((Paint) eraserPaint).setFilterBitmap(true);
		((Paint) eraserPaint).setAntiAlias(true);
	}

	/**
	 * bitmap must be mutable for setPixels and the canvas. thickness 0, 1 or 2 picks the blur
	 * sizes. Any other value calls ThrowHelper.failRuntime and returns, after faint pixels have
	 * already been cleared.
	 */
	public void drawGlow(Bitmap bitmap, Canvas canvas, int color, int edgeColor, int thickness) {
		BlurMaskFilter smallFilter = (BlurMaskFilter) outerSmallFilter;
		Paint eraser = (Paint) eraserPaint;
		Paint fill = (Paint) colorPaint;
		Paint mask = (Paint) maskPaint;
		int[] pixels = new int[(bitmap.getWidth() * bitmap.getHeight())];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		for (int index = 0; index < pixels.length; index++) {
			// Pixels with alpha below 188 are cleared, so only fairly opaque pixels shape the
			// glow. Alpha 187 is cleared and alpha 188 is kept.
			if (pixels[index] >>> 24 < 188) {
				pixels[index] = 0;
			}
		}
		bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		Bitmap alpha = bitmap.extractAlpha();
		BlurMaskFilter outerFilter;
		// Outer blur by thickness: 0 uses 6, 1 uses 2 and 2 uses 12 density units. The thin edge
		// uses 2 units for thickness 2 and 1 unit otherwise.
		if (thickness != 0) {
			if (thickness == 1) {
				outerFilter = smallFilter;
			} else if (thickness != 2) {
				ThrowHelper.failRuntime("Invalid blur thickness");
				return;
			} else {
				outerFilter = (BlurMaskFilter) outerLargeFilter;
			}
		} else {
			outerFilter = (BlurMaskFilter) outerMediumFilter;
		}
		mask.setMaskFilter(outerFilter);
		int[] glowOffset = new int[2];
		// A blurred extractAlpha returns a larger bitmap, with glowOffset giving where its
		// top-left sits relative to the source. Drawing it at that offset lines it up.
		Bitmap outerGlow = alpha.extractAlpha(mask, glowOffset);
		if (thickness == 2) {
			mask.setMaskFilter(smallFilter);
		} else {
			mask.setMaskFilter((BlurMaskFilter) outerHairlineFilter);
		}
		int[] edgeOffset = new int[2];
		Bitmap outerEdge = alpha.extractAlpha(mask, edgeOffset);
		canvas.setBitmap(alpha);
		// SRC_OUT with opaque black inverts the mask in place, so the next blur spreads inward
		// from outside the shape.
		canvas.drawColor(Color.BLACK, PorterDuff.Mode.SRC_OUT);
		BlurMaskFilter innerFilter;
		if (thickness != 0) {
			if (thickness == 1) {
				innerFilter = (BlurMaskFilter) innerSmallFilter;
			} else if (thickness != 2) {
				ThrowHelper.failRuntime("Invalid blur thickness");
				return;
			} else {
				innerFilter = (BlurMaskFilter) innerMediumFilter;
			}
		} else {
			innerFilter = (BlurMaskFilter) innerLargeFilter;
		}
		mask.setMaskFilter(innerFilter);
		int[] innerOffset = new int[2];
		Bitmap innerGlow = alpha.extractAlpha(mask, innerOffset);
		canvas.setBitmap(innerGlow);
		// Erasing with the inverted mask plus the left and top strips leaves only the blur that
		// spread into the shape.
		canvas.drawBitmap(alpha, -innerOffset[0], -innerOffset[1], eraser);
		canvas.drawRect(0.0f, 0.0f, -innerOffset[0], innerGlow.getHeight(), eraser);
		canvas.drawRect(0.0f, 0.0f, innerGlow.getWidth(), -innerOffset[1], eraser);
		canvas.setBitmap(bitmap);
		// The icon itself is wiped, so the result holds only the glow layers.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		fill.setColor(color);
		canvas.drawBitmap(innerGlow, innerOffset[0], innerOffset[1], fill);
		canvas.drawBitmap(outerGlow, glowOffset[0], glowOffset[1], fill);
		fill.setColor(edgeColor);
		canvas.drawBitmap(outerEdge, edgeOffset[0], edgeOffset[1], fill);
		try {
			canvas.setBitmap(null);
		} catch (Exception ignored) {
		}
		outerEdge.recycle();
		outerGlow.recycle();
		innerGlow.recycle();
		alpha.recycle();
	}


}
