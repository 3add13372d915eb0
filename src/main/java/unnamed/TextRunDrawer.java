/*
 * Singleton that forwards to Canvas.drawTextRun, for CharSequence text and for char array text.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class TextRunDrawer {
   public static final TextRunDrawer INSTANCE = new TextRunDrawer();

   public final void drawText(Canvas canvas, CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
      canvas.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
   }

   /**
    * For char arrays the platform overload takes a start plus count and a context index plus
    * context count, unlike the start and end positions of the CharSequence version.
    */
   public final void drawTextRunChars(Canvas canvas, char[] text, int start, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, Paint paint) {
      canvas.drawTextRun(text, start, count, contextIndex, contextCount, x, y, isRtl, paint);
   }
}
