/*
 * Lays its children out as a grid of square cells, with `columns` cells per row, each cell's side
 * being the width divided by `columns`, in child index order. A long press on a child stores that
 * child's index in `dragged`. While `dragged` is set, the grid takes the touch stream and moves
 * the child to the cell under the finger. Lifting or cancelling clears `dragged` and asks for a
 * new layout.
 */
package com.r.switchwidget.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid whose children can be reordered by dragging: a long press picks a child, moving over
 * another cell swaps them, lifting drops it. rearrange() lays the children out in their order.
 */
public class DraggableGridView extends ViewGroup implements View.OnLongClickListener {
    /** "No cell" value of dragged. */
    public static int defaultValue = -1;

    public int columns = 4;
    public int dragged = defaultValue;

    public DraggableGridView(Context context) {
        super(context);
    }

    public DraggableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        child.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // indexOfChild gives -1 for a view that isn't a child, so the long press is only consumed
        // when a child was found.
        this.dragged = indexOfChild(v);
        return this.dragged != defaultValue;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting once a drag has begun routes the rest of the gesture to onTouchEvent
        // instead of the pressed child.
        return this.dragged != defaultValue;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.dragged == defaultValue) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                final int target = cellAt((int) ev.getX(), (int) ev.getY());
                if (target != defaultValue && target != this.dragged) {
                    final View child = getChildAt(this.dragged);
                    // Removing and reinserting moves the child rather than swapping it: dragging
                    // index 0 to target 2 puts it at 2 and shifts the old children 1 and 2 down to
                    // 0 and 1.
                    removeViewAt(this.dragged);
                    super.addView(child, target, child.getLayoutParams());
                    this.dragged = target;
                    rearrange();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetDrag();
                refresh();
                return true;
            default:
                return true;
        }
    }

    private int cellAt(int x, int y) {
        // A zero width would make `size` zero and divide by zero below.
        if (getWidth() == 0) {
            return defaultValue;
        }
        final int size = getWidth() / this.columns;
        // With width 400 and 4 columns, size is 100; a touch at (250, 130) is row 1, column 2, so
        // index 6.
        final int index = (y / size) * this.columns + x / size;
        return (x < 0 || y < 0 || index >= getChildCount()) ? defaultValue : index;
    }

    public void resetDrag() {
        this.dragged = defaultValue;
    }

    /** Lays each child out in the cell of its index. */
    public void rearrange() {
        final int size = getWidth() / this.columns;
        for (int i = 0; i < getChildCount(); i++) {
            final int left = (i % this.columns) * size;
            final int top = (i / this.columns) * size;
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int size = width / this.columns;
        final int cell = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cell, cell);
        }
        // This rounds up: 5 children in 4 columns need (5+3)/4 = 2 rows.
        final int rows = (getChildCount() + this.columns - 1) / this.columns;
        setMeasuredDimension(width, rows * size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rearrange();
    }
}
