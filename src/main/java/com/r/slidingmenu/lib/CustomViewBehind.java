package com.r.slidingmenu.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The layer behind the content that holds the menu. While its children are disabled (the content
 * page is showing) it keeps touches from reaching the menu.
 */
public class CustomViewBehind extends FrameLayout {
    private boolean childrenEnabled = true;

    public CustomViewBehind(Context context) {
        super(context);
    }

    public void setChildrenEnabled(boolean enabled) {
        childrenEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !childrenEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !childrenEnabled;
    }
}
