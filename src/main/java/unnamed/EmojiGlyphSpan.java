/*
 * Replacement span that draws one emoji glyph from a character array in its own typeface, sized to
 * the host paint's line height. getSize reads the glyph height and width from the rasterizer's
 * metadata table, sets scale to line height over stored height, and caches the scaled width in
 * glyphWidth. draw relies on that width for the background rectangle. It first resolves a paint
 * that reflects other character styles on the same range, fills a background when one is set, then
 * swaps in the emoji typeface only for the drawText call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class EmojiGlyphSpan extends ReplacementSpan {
  public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
  /**
   * Scaled glyph width in pixels; -1 until getSize has run.
   */
  public short glyphWidth = -1;
  /**
   * Ratio of the paint's line height to the glyph height stored in the metadata.
   */
  public float scale = 1f;
  public TextPaint textPaint;
  public final GlyphRasterizer rasterizer;

  public EmojiGlyphSpan(GlyphRasterizer rasterizer) {
    DateMath.checkNotNull(rasterizer, "rasterizer cannot be null");
    this.rasterizer = rasterizer;
  }

  @Override
  public final void draw(
      Canvas canvas,
      CharSequence text,
      int start,
      int end,
      float x,
      int top,
      int y,
      int bottom,
      Paint paint) {
    TextPaint textPaint;
    if (text instanceof Spanned) {
      CharacterStyle[] backgroundSpans =
          ((Spanned) text).getSpans(start, end, CharacterStyle.class);
      // With no other character style on the range, the given paint already carries the right
      // state, so it is used directly.
      if (backgroundSpans.length == 0 || (backgroundSpans.length == 1 && backgroundSpans[0] == this)) {
        if (paint instanceof TextPaint) {
          textPaint = (TextPaint) paint;
        } else {
          textPaint = null;
        }
      } else {
        // Otherwise a reusable TextPaint copies the given paint and each overlapping style updates
        // it, so values such as bgColor reflect those spans.
        textPaint = this.textPaint;
        if (textPaint == null) {
          this.textPaint = textPaint = new TextPaint();
        }
        textPaint.set(paint);
        for (CharacterStyle backgroundSpan : backgroundSpans) {
          backgroundSpan.updateDrawState(textPaint);
        }
      }
    } else {
      if (paint instanceof TextPaint) {
        textPaint = (TextPaint) paint;
      } else {
        textPaint = null;
      }
    }

    // A bgColor of 0 means no background; the fill spans glyphWidth from x and runs from top to
    // bottom.
    if (textPaint != null && textPaint.bgColor != 0) {
      float right = x + this.glyphWidth;
      int color = textPaint.getColor();
      Paint.Style style = textPaint.getStyle();
      textPaint.setColor(textPaint.bgColor);
      textPaint.setStyle(Paint.Style.FILL);
      canvas.drawRect(x, top, right, bottom, textPaint);
      // Restore style and color so the later text draw and the caller's paint are left as they
      // were.
      textPaint.setStyle(style);
      textPaint.setColor(color);
    }

    // Throws NullPointerException if EmojiRegistry.get() returns null.
    EmojiRegistry.get().getClass();
    float baseline = y;
    Paint drawPaint = textPaint;
    if (drawPaint == null) {
      drawPaint = paint;
    }
    GlyphRasterizer glyphRasterizer = this.rasterizer;
    LauncherWidgetManager emoji = glyphRasterizer.source;
    Typeface compatEmojiTypeface = (Typeface) emoji.fourth;
    Typeface typeface = drawPaint.getTypeface();
    drawPaint.setTypeface(compatEmojiTypeface);
    // Each glyph takes two chars in the array, so index 2 starts at offset 4 and draws chars 4 and
    // 5.
    canvas.drawText((char[]) emoji.second, glyphRasterizer.index * 2, 2, x, baseline, drawPaint);
    // Put the paint's own typeface back so other text drawn with it is unaffected.
    drawPaint.setTypeface(typeface);
  }

  @Override
  public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    Paint.FontMetricsInt fontMetrics = this.fontMetrics;
    paint.getFontMetricsInt(fontMetrics);
    // Line height from the paint; for example, ascent -30 and descent 8 give 38.
    int abs = Math.abs(fontMetrics.descent - fontMetrics.ascent);

    GlyphRasterizer glyphRasterizer = this.rasterizer;
    FlatTable heightTable = glyphRasterizer.metadata();
    int heightOffset = heightTable.offset(14);
    // Scale is the line height over metadata field 14; for example, 38 / 76 gives 0.5.
    this.scale = (abs * 1.0f)
        / (heightOffset != 0
            ? ((ByteBuffer) heightTable.buffer).getShort(heightOffset + heightTable.position)
            : (short) 0);
    FlatTable repeatTable = glyphRasterizer.metadata();
    int repeatOffset = repeatTable.offset(14);
    if (repeatOffset != 0) {
      ((ByteBuffer) repeatTable.buffer).getShort(repeatOffset + repeatTable.position);
    }
    FlatTable widthTable = glyphRasterizer.metadata();
    int widthOffset = widthTable.offset(12);
    // Width is metadata field 12 times scale, truncated to int and then short; for example, 60 *
    // 0.5 gives 30.
    this.glyphWidth = (short) (int) ((widthOffset != 0
            ? ((ByteBuffer) widthTable.buffer).getShort(widthOffset + widthTable.position)
            : (short) 0) * this.scale);
    // Copying the paint's own metrics keeps the line's ascent and descent, so the glyph does not
    // change the line height.
    if (fm != null) {
      fm.ascent = fontMetrics.ascent;
      fm.descent = fontMetrics.descent;
      fm.top = fontMetrics.top;
      fm.bottom = fontMetrics.bottom;
    }

    // Returned as the span's advance width.
    return this.glyphWidth;
  }
}
