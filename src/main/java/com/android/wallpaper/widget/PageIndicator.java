package com.android.wallpaper.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of dots under a paged option grid (the icon pack categories): one dot a page, the
 * current page's dot opaque and the others faded.
 */
public class PageIndicator extends LinearLayout {
    private int numPages;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setNumPages(int numPages) {
        this.numPages = numPages;
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < numPages; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFF808080);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            addView(dot, params);
        }
        setLocation(0);
    }

    /** Marks the page nearest to location (a page index, fractional while scrolling). */
    public void setLocation(float location) {
        int current = Math.round(location);
        for (int i = 0; i < numPages; i++) {
            getChildAt(i).setAlpha(i == current ? 1f : 0.3f);
        }
    }
}
