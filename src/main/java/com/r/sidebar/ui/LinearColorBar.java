/*
 * Draws a horizontal bar as a custom-painted LinearLayout: blue segments followed by a gray
 * remainder, with curved gradient fill and edges above them when their paths are built.
 * updateGradients fixes the bar's vertical band in barBounds and builds the shaders from the
 * padding, the view height and the showingGreen flag. It runs again on each size change and on
 * each flag change, where a redraw is then requested. onDraw rebuilds the curve paths only when
 * their end points move, then paints the curves and the rectangles using the shared paints, paths
 * and barBounds.
 */
package com.r.sidebar.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

public class LinearColorBar extends LinearLayout {
    public final Paint gradientPaint;
    public final int strokeWidth;
    public boolean showingGreen;
    public final Path edgePath;
    public final Paint edgePaint;
    public final Path fillPath;
    public final Paint rectPaint;
    /**
     * End points from the last path build; both start at 0, so the paths are first built only when
     * the computed end points differ from 0.
     */
    public int prevStart;
    public int prevEnd;
    /**
     * Shared by updateGradients, which sets top and bottom, and onDraw, which sets left and right
     * for each rectangle.
     */
    public final Rect barBounds = new Rect();

    public LinearColorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rectPaint = new Paint();
        fillPath = new Path();
        edgePath = new Path();
        gradientPaint = new Paint();
        edgePaint = new Paint();
        // LinearLayout skips onDraw by default; without this call the bar would never paint.
        setWillNotDraw(false);
        rectPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setAntiAlias(true);
        edgePaint.setStyle(Paint.Style.STROKE);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Gives 2-pixel edge strokes at 240 dpi and above, and 1 pixel below that.
        strokeWidth = displayMetrics.densityDpi >= DisplayMetrics.DENSITY_HIGH ? 2 : 1;
        edgePaint.setStrokeWidth(strokeWidth);
        edgePaint.setAntiAlias(true);
    }

    public final void updateGradients() {
        // The bar's top is top padding minus bottom padding, floored at 0; for example, 12 top and
        // 4 bottom put it at 8, while the bottom follows the full view height.
        int height = getPaddingTop() - getPaddingBottom();
        if (height < 0) height = 0;
        barBounds.top = height;
        barBounds.bottom = getHeight();
        if (showingGreen) {
            // Fades from transparent at y 0 to opaque at height minus 2 and clamps beyond that;
            // gray when showingGreen is set, blue otherwise.
            gradientPaint.setShader(new LinearGradient(0, 0, 0, height - 2, 0x00888888, 0xff888888, Shader.TileMode.CLAMP));
        } else {
            gradientPaint.setShader(new LinearGradient(0, 0, 0, height - 2, 0x000099cc, 0xff0099cc, Shader.TileMode.CLAMP));
        }
        final Shader downEdge = new LinearGradient(0, 0, 0, height / 2, 0x00a0a0a0, 0xffa0a0a0, Shader.TileMode.CLAMP);
        edgePaint.setShader(downEdge);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        // The fraction is 0, so pos is 0 for any width, and startGreen equals endGreen in both
        // modes.
        final int pos = (int) (0.0f * width);
        int startGreen, endGreen;
        if (showingGreen) {
            startGreen = pos + pos;
            endGreen = pos + pos + pos;
        } else {
            startGreen = pos;
            endGreen = pos + pos;
        }

        // Caching the end points stops the paths from being rebuilt every frame; when start is not
        // below end, both paths stay reset and empty.
        if (prevStart != startGreen || prevEnd != endGreen) {
            fillPath.reset();
            edgePath.reset();
            if (startGreen < endGreen) {
                fillPath.moveTo(startGreen, barBounds.top);
                // The fill rises on a curve from startGreen at the bar top to just past the left
                // edge at y 0, runs across to just past the right edge, then curves back down to
                // endGreen.
                fillPath.cubicTo(startGreen, 0, -2, barBounds.top, -2, 0);
                fillPath.lineTo(width + 1, 0);
                fillPath.cubicTo(width + 1, barBounds.top, endGreen, 0, endGreen, barBounds.top);
                fillPath.close();
                // Insets each edge curve by the stroke width plus half a pixel, so the stroke sits
                // inside the fill outline.
                float off = strokeWidth + .5f;
                edgePath.moveTo(-2 + off, 0);
                edgePath.cubicTo(-2 + off, barBounds.top, startGreen + off, 0, startGreen + off, barBounds.top);
                edgePath.moveTo(width + 1 - off, 0);
                edgePath.cubicTo(width + 1 - off, barBounds.top, endGreen - off, 0, endGreen - off, barBounds.top);
            }
            prevStart = startGreen;
            prevEnd = endGreen;
        }

        // An empty edge path means no curve was built, so neither curve is painted.
        if (!edgePath.isEmpty()) {
            canvas.drawPath(edgePath, edgePaint);
            canvas.drawPath(fillPath, gradientPaint);
        }

        int start = pos;
        int end = pos + pos;

        final Paint paint = rectPaint;

        if (start > 0) {
            barBounds.left = 0;
            barBounds.right = start;
            paint.setColor(0xff0099cc);
            canvas.drawRect(barBounds, paint);
            // Each drawn segment is taken off width, so last always lands at the original view
            // width.
            width -= start;
        } else {
            // A start of zero or less is clamped to 0, so the next segment begins at the left
            // edge.
            start = 0;
        }

        if (start < end) {
            barBounds.left = start;
            barBounds.right = end;
            paint.setColor(0xff0099cc);
            canvas.drawRect(barBounds, paint);
            width -= end - start;
        } else {
            // Without a middle segment, gray begins where the first segment ended; with the
            // current pos, start and end are both 0 and gray spans 0 to the full width.
            end = start;
        }

        // The remaining width is drawn in gray
        int last = width + end;

        if (end < last) {
            barBounds.left = end;
            barBounds.right = last;
            paint.setColor(0xff888888);
            canvas.drawRect(barBounds, paint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // barBounds.bottom tracks getHeight, so the band and shaders must be recomputed on every
        // resize.
        updateGradients();
    }

    public void setShowingGreen(boolean showingGreen) {
        // An unchanged value returns early, with no new shaders and no redraw.
        if (this.showingGreen != showingGreen) {
            this.showingGreen = showingGreen;
            updateGradients();
            invalidate();
        }
    }
}
