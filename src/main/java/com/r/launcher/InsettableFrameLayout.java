/*
 * Keeps the last system-bar insets and, on each update, shifts every child's margins by the
 * change, so margins a child set itself stay on top of the insets.
 */
package com.r.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame that keeps the system-bar insets and hands them to its children as margins.
 */
public class InsettableFrameLayout extends FrameLayout {
    public final Rect insets = new Rect();

    public InsettableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInsets(Rect newInsets) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Only the difference is applied: going from a top inset of 24 to 0 takes 24 off a top
            // margin of 40, leaving 16.
            lp.topMargin += newInsets.top - insets.top;
            lp.leftMargin += newInsets.left - insets.left;
            lp.rightMargin += newInsets.right - insets.right;
            lp.bottomMargin += newInsets.bottom - insets.bottom;
            child.setLayoutParams(lp);
        }
        insets.set(newInsets);
    }
}
