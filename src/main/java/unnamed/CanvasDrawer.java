/*
 * Stateless singleton whose methods pass nine-patch and glyph drawing straight to the given Canvas
 * and add nothing of their own.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.fonts.Font;

public final class CanvasDrawer{
	
	public static final CanvasDrawer INSTANCE;
	
	static{
		INSTANCE = new CanvasDrawer();
	}
	
	public final void drawNinePatchRectF(final Canvas canvas, final NinePatch patch, final RectF rect, final Paint paint){
		canvas.drawPatch(patch, rect, paint);
	}
	
	public final void drawNinePatchRect(final Canvas canvas, final NinePatch patch, final Rect rect, final Paint paint){
		canvas.drawPatch(patch, rect, paint);
	}
	
	public final void drawGlyphs(
		final Canvas canvas, final int[] glyphIds, final int glyphIdOffset, final float[] positions, final int positionOffset,
		final int glyphCount, final Font font, final Paint paint){
		// positions holds x,y pairs, so glyphCount 3 with positionOffset 0 reads positions[0] to
		// positions[5], while glyph ids are read from glyphIdOffset onward.
		canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint);
	}
}
