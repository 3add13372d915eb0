/*
 * Draws the letters of text as a column and maps a finger's height back to one of them. The
 * constructor measures letterHeight from the font, onSizeChanged shares out the spare height as
 * letterSpacing, and onDraw and onTouchEvent both step by letterHeight + letterSpacing, so a touch
 * lands on the row drawn there.
 */
package com.welrovan.select.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.r.launcher.cool.R;

import unnamed.OnRulerChangeListener;

/**
 * The letter index beside ChoseAppsActivity's list: one letter of text per row, the rows from
 * highlightStart to highlightEnd (the visible sections) drawn opaque; a touch names its letter to
 * the listener.
 */
public class RulerView extends View {
    public String text = "";
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int selectedIndex = -1;
    public int lastSelectedIndex = -1;
    public int highlightStart = -1;
    public int highlightEnd = -1;
    public float availableHeight;
    public float contentHeight;
    public float letterHeight;
    public float letterSpacing;
    public OnRulerChangeListener listener;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(context.getResources().getDimension(R.dimen.ruler_font_size));
        Paint.FontMetrics fm = paint.getFontMetrics();
        letterHeight = fm.descent - fm.ascent;
    }

    public void setOnRulerChangeListener(OnRulerChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The spare height is shared between the letters, as ChoseAppsActivity does before layout.
        availableHeight = h - getPaddingTop() - getPaddingBottom();
        contentHeight = text.length() * letterHeight;
        // Example: a 500 px view with no padding and 10 letters of 30 px gives contentHeight 300.
        // Each row gets (500 - 300) / 10 = 20 px extra, and contentHeight becomes 500. Letters
        // that already overflow the height get no spacing.
        letterSpacing = contentHeight < availableHeight && text.length() > 0
                ? (availableHeight - contentHeight) / text.length() : 0f;
        if (letterSpacing > 0) {
            contentHeight = availableHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        // Ascent is negative, so subtracting it puts the top of the first glyph at the top
        // padding.
        float y = getPaddingTop() - paint.getFontMetrics().ascent;
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < text.length(); i++) {
            // While both highlight bounds are -1, no index falls in that range, so only the
            // touched letter is lit.
            boolean lit = (i >= highlightStart && i <= highlightEnd) || i == selectedIndex;
            paint.setAlpha(lit ? 255 : baseAlpha);
            canvas.drawText(text, i, i + 1, x, y, paint);
            y += letterHeight + letterSpacing;
        }
        paint.setAlpha(baseAlpha);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (text.isEmpty()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selectedIndex = -1;
            lastSelectedIndex = -1;
            invalidate();
            return true;
        }
        // This uses the same pitch as onDraw: with 30 px letters and 20 px spacing, y = 130 gives
        // 2.6, which truncates to row 2. The clamp sends touches in the padding, or below the last
        // row, to the first or last letter.
        int index = (int) ((event.getY() - getPaddingTop()) / (letterHeight + letterSpacing));
        index = Math.max(0, Math.min(text.length() - 1, index));
        selectedIndex = index;
        // While dragging, the listener fires once per change of row. The reset on up or cancel
        // lets the next touch report the same letter again.
        if (index != lastSelectedIndex) {
            lastSelectedIndex = index;
            if (listener != null) {
                listener.onRulerChanged(String.valueOf(text.charAt(index)));
            }
            invalidate();
        }
        return true;
    }
}
