/*
 * A picker view that sizes itself from its text. The constructors read a text size and an item
 * padding from styled attributes, with dimension-resource defaults. onMeasure sets the height to
 * itemCount rows, each the text height plus padding on both sides. setItemData stores only the
 * count and requests a new layout. Drawing adds nothing to View's own.
 */
package com.collection.dalnorio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.r.launcher.cool.R;

import unnamed.Styleables;

public class ScrollPickerView extends View {

    /**
     * Zero until setItemData is called, which makes the measured height 0.
     */
    public int itemCount;
    public int textSize;
    public int itemPadding;

    /**
     * Reads its attributes as the three-argument constructor does.
     */
    public ScrollPickerView(Context context, @Nullable AttributeSet attrs) {
       this(context, attrs, 0);
    }

    public ScrollPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indices 0 and 2 below are positions in the Styleables.PICKER_ATTRS array; getInt reads
        // the value as a plain integer, and the fallbacks are resource sizes in pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.PICKER_ATTRS);
        textSize = typedArray.getInt(0, getResources().getDimensionPixelSize(R.dimen.dp_14));
        itemPadding = typedArray.getInt(2, getResources().getDimensionPixelSize(R.dimen.dp_2));
        // The typed array is returned to the system once the values are read.
        typedArray.recycle();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A fresh paint with only the text size set, so its metrics use the default typeface.
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // With top -30, bottom 8 and padding 2, a row is 38 + 4 = 42 pixels, and five items give
        // 210.
        int itemHeight = (int) (fontMetrics.bottom - fontMetrics.top + itemPadding * 2);
        int totalHeight = itemHeight * itemCount;
        invalidate();
        // EXACTLY fixes the height at the computed total whatever the parent allows; the width
        // spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * set item data
     * @param listItemsData 数据
     */
    public void setItemData(String[] listItemsData) {
        // Only the count is kept; a null array throws NullPointerException. A new layout is asked
        // for, so the height follows the new count.
        itemCount = listItemsData.length;
        requestLayout();
    }
}
