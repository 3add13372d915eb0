/*
 * Lays out one page of the hidden-apps grid with fixed cell sizes and gaps. loadPage reads the
 * owner's pendingItems and adds a titled icon for each app on the page. Each icon is tagged with
 * its AppInfo, wired to the owner for clicks and touches, and given a cell from its index.
 * onMeasure forces every child to exactly one cell, and onLayout places each child from its cellX
 * and cellY.
 */
package com.r.launcher.hide;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppInfo;
import unnamed.StringUtils;

/**
 * One page of SimpleHideAppsView: a grid of columns x rows cells, each cellWidth x cellHeight,
 * with widthGap/heightGap between them. loadPage fills it with the owner's apps for that page.
 */
public class SimpleHideCellLayout extends ViewGroup {
    /**
     * This must be set before loadPage runs; it supplies the items and receives every icon's click
     * and touch events.
     */
    public SimpleHideAppsView owner;
    public int cellWidth;
    public int cellHeight;
    public int columns;
    public int rows;
    public int widthGap;
    public int heightGap;

    public SimpleHideCellLayout(Context context) {
        super(context);
    }

    /** Adds an icon for each app of page {@code page} (columns * rows apps a page). */
    public void loadPage(int page) {
        // Each call discards the previous page's icons and builds new ones.
        removeAllViews();
        ArrayList items = owner.pendingItems;
        int perPage = columns * rows;
        // For example, 4 columns and 5 rows give 20 apps a page, so page 2 covers items 40 to 59.
        // The last page can hold fewer, and a page past the end stays empty.
        int start = page * perPage;
        for (int i = start; i < Math.min(items.size(), start + perPage); i++) {
            AppInfo info = (AppInfo) items.get(i);
            TextView icon = new TextView(getContext());
            icon.setGravity(Gravity.CENTER_HORIZONTAL);
            icon.setSingleLine(true);
            icon.setText(info.title);
            // An app without a bitmap shows only its title.
            if (info.iconBitmap != null) {
                icon.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), info.iconBitmap), null, null);
            }
            icon.setTag(info);
            icon.setOnClickListener(owner);
            icon.setOnTouchListener(owner);
            LayoutParams lp = new LayoutParams(cellWidth, cellHeight);
            // Cells fill row by row: the seventh app on a page (offset 6) with 4 columns gets
            // cellX 2 and cellY 1.
            lp.cellX = (i - start) % columns;
            lp.cellY = (i - start) / columns;
            lp.cellHSpan = 1;
            lp.cellVSpan = 1;
            addView(icon, lp);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is the cells plus the gaps between them: 4 columns of 100 with a gap of 10 give
        // 430 plus padding. Math.max stops a zero count from producing a negative gap.
        int width = getPaddingLeft() + getPaddingRight() + columns * cellWidth + Math.max(0, columns - 1) * widthGap;
        int height = getPaddingTop() + getPaddingBottom() + rows * cellHeight + Math.max(0, rows - 1) * heightGap;
        for (int i = 0; i < getChildCount(); i++) {
            // Spans and margins are not read; every child gets exactly one cell.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        // resolveSize lets the parent's measure spec limit or override the grid size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Each column step is one cell plus one gap, so cellX 2 starts at padding + 2 *
            // (cellWidth + widthGap).
            int left = getPaddingLeft() + lp.cellX * (cellWidth + widthGap);
            int top = getPaddingTop() + lp.cellY * (cellHeight + heightGap);
            child.layout(left, top, left + cellWidth, top + cellHeight);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's params pass, and onLayout casts every child's params to it.
        return p instanceof LayoutParams;
    }

    /**
     * Grid cell and span of a child inside SimpleHideCellLayout, plus the usual margins.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * cellX is the column and cellY the row, counted from the top-left cell of the page.
         */
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        @Override
        public final String toString() {
            // Shows only the position as "(x, y"; the spans are left out.
            return StringUtils.appendPair(new StringBuilder("(").append(this.cellX).append(", "), this.cellY, ")");
        }
    }
}
