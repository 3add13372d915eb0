/*
 * Draws one anti-aliased stroked circle. Its color and stroke width come from styled attributes,
 * read once in the constructor. The width can be changed later through the getter and setter, and
 * the next onDraw picks up the new value. The circle's center uses half the view's width for both
 * x and y.
 */
package com.r.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SearchRingView extends View {
    public final Paint paint;
    public float roundWidth;
    public final int roundColor;

    public SearchRingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchRingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.paint = new Paint();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SEARCH_RING_VIEW_ATTRS);
        // Defaults to opaque red
        this.roundColor = typedArray.getColor(2, 0xFFFF0000);
        // Falls back to 5 when the attribute at index 4 of the styleable array is not set.
        this.roundWidth = typedArray.getDimension(4, 5.0f);
        // Both values have already been copied into fields, so the TypedArray can be recycled
        // right away.
        typedArray.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center = getWidth() / 2;
        // Android centers a stroke on its path, so the radius is pulled in by half the stroke to
        // keep the outer edge inside the view. For example, width 100 and roundWidth 5 give center
        // 50 and radius (int) 47.5 = 47.
        int radius = ((int) (((float) center) - (this.roundWidth / 2.0f)));
        Paint paint = this.paint;
        paint.setColor(this.roundColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.roundWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle((float) center, (float) center, (float) radius, paint);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
    }

    public float getRoundWidth() {
        return this.roundWidth;
    }

    public void setRoundWidth(float f) {
        this.roundWidth = f;
    }
}
