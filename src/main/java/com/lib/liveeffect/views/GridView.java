/*
 * Lays out children in a grid of equal cells, filling each row of columns cells from left to right
 * before moving down. onMeasure settles cellWidth and cellHeight, either from the largest child or
 * by splitting an exact size among columns and rows, and then forces every child to exactly its
 * cell less its margins. onLayout reads those cell sizes to place children, so it depends on a
 * measure pass having run first. rows takes part only in measuring, while layout keeps adding rows
 * for any children beyond columns × rows.
 */
package com.lib.liveeffect.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class GridView extends ViewGroup {
    /**
     * Must be non-zero: onMeasure divides by it when the width is exact, and onLayout takes i %
     * columns.
     */
    public int columns = 5;
    /**
     * Splits an exact height and sizes a non-exact one; it must be non-zero when the height is
     * exact.
     */
    public int rows = 2;

    /**
     * Cell size written by onMeasure and read by onLayout; both fields keep their values between
     * passes.
     */
    public int cellWidth;
    public int cellHeight;

    @Override
    public final void onLayout(boolean b, int left, int top, int right, int bottom) {
        final int count = getChildCount();
        int cx = getPaddingStart();
        int cy = getPaddingTop();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            int width = v.getMeasuredWidth();
            int height = v.getMeasuredHeight();
            MyLayoutParams lps = (MyLayoutParams) v.getLayoutParams();
            // A new row starts at each multiple of columns: with 5 columns, child 7 lands in row
            // 1, column 2, at paddingStart + 2 × cellWidth across and paddingTop + cellHeight
            // down.
            if (i != 0 && i % columns == 0) {
                cx = getPaddingStart();
                cy += cellHeight;
            }
            // The left and top parameters are reused as scratch; each child is shifted by its own
            // leftMargin and topMargin and keeps its measured size.
            left = cx + lps.leftMargin;
            top = cy + lps.topMargin;
            v.layout(left, top, left + width, top + height);
            cx += cellWidth;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            // First pass measures each child against the group's own specs to learn its natural
            // size.
            measureChildWithMargins(v, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }

        final int count2 = getChildCount();
        int maxW = 0;
        int maxH = 0;
        for (int i = 0; i < count2; i++) {
            View v = getChildAt(i);
            int w = v.getMeasuredWidth();
            int h = v.getMeasuredHeight();
            ViewGroup.MarginLayoutParams lps = (MyLayoutParams) v.getLayoutParams();
            // The cell grows to fit the largest child but is never reduced here, because the
            // fields carry their value over from earlier passes.
            if (w > cellWidth) {
                cellWidth = w;
            }
            if (h > cellHeight) {
                cellHeight = h;
            }
            // maxW and maxH include margins and serve only the non-exact total size further down.
            int wt = w + lps.leftMargin + lps.rightMargin;
            int ht = h + lps.topMargin + lps.bottomMargin;
            if (wt > maxW) {
                maxW = wt;
            }
            if (ht > maxH) {
                maxH = ht;
            }
        }
        int dw = getPaddingStart() + getPaddingEnd();
        int dh = getPaddingTop() + getPaddingBottom();
        if (widthMode == MeasureSpec.EXACTLY) {
            // An exact size overrides the child-based cell: width 500 with 10 pixels of padding on
            // each side and 5 columns gives (500 - 20) / 5 = 96, and integer division leaves any
            // remainder empty at the end edge.
            cellWidth = (width - dw) / columns;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            cellHeight = (height - dh)/rows;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            ViewGroup.MarginLayoutParams lps = (MyLayoutParams) v.getLayoutParams();
            int w  = cellWidth - lps.leftMargin - lps.rightMargin;
            int h = cellHeight - lps.topMargin - lps.bottomMargin;
            // Second pass forces each child to its cell less margins, so a 96-pixel cell with
            // 4-pixel side margins yields an 88-pixel child.
            v.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        // Without an exact spec the group asks for every cell at the widest child including
        // margins, plus padding; an AT_MOST size is replaced by this value, not capped.
        int dw2 = maxW * columns + dw;
        int dh2 = maxH * rows + dh;
        if (widthMode != MeasureSpec.EXACTLY) {
            width = dw2;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            height = dh2;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Changing the column or row count runs measure and layout again through requestLayout.
     */
    public void setColumns (int k) {
        columns = k;
        requestLayout();
    }


    public void setRows (int k) {
        rows = k;
        requestLayout();
    }

    public GridView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridView (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MyLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MyLayoutParams(getContext(), attrs);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lps) {
        return new MyLayoutParams(lps);
    }

    /**
     * MarginLayoutParams with no extra fields, so XML margin attributes are read and children pass
     * the casts in measure and layout.
     */
    public static class MyLayoutParams extends ViewGroup.MarginLayoutParams {
        public MyLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public MyLayoutParams(int width, int height) {
            super(width, height);
        }

        public MyLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
