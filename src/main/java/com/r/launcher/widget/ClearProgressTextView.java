/*
 * A TextView that draws the current progress as a white percentage, horizontally centred in the
 * lower half of the view, on top of its normal text.
 */
package com.r.launcher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 用于清理过程中的进度显示
 */

public class ClearProgressTextView extends TextView {

    public final TextPaint paint = new TextPaint();
    public int size;
    public int progress;

    public ClearProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default size is the view's own text size in pixels, truncated to an int.
        size = (int) getTextSize();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        Paint pt = paint;

        pt.setColor(Color.WHITE);
        pt.setTextSize(size);
        pt.setAntiAlias(true);
        pt.setTypeface(Typeface.SANS_SERIF);

        String count = progress + "%";
        float w = pt.measureText(count);
        // The baseline sits at 1.5 times the vertical centre plus half the size, so for a height
        // of 200 and size 40 it is 100 * 1.5 + 20 = 170.
        canvas.drawText(count, centerX - ((int) w / 2), centerY * 1.5f + size * 0.5f, pt);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // The value is not clamped, so 150 draws as "150%".
        invalidate();
    }

    public void setSize(int size) {
        // There is no invalidate here, so the new size shows at the next redraw.
        this.size = size;
    }
}
