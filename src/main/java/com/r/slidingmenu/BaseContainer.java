/*
 * Base panel for the sliding menu: subclasses override the empty refresh, startLoading and
 * cancelLoading hooks, and all touch dispatch stops while Launcher.sBlockTouch is set.
 */
package com.r.slidingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.r.launcher.Launcher;

public class BaseContainer extends LinearLayout {
    public BaseContainer(Context context) {
        super(context);
    }

    public BaseContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
    }

    public void cancelLoading() {
    }

    public void startLoading() {
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (Launcher.sBlockTouch) {
            // Reporting the event as handled keeps it from reaching child views.
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
