/*
 * A frame layout that claims every touch event passing through it, so its child views never
 * receive touches and the preview only displays content.
 */
package com.r.launcher.graphics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.r.launcher.InsettableFrameLayout;

public class LauncherPreviewRenderer$LauncherPreviewLayout extends InsettableFrameLayout {
    public LauncherPreviewRenderer$LauncherPreviewLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning true sends each gesture, starting with its first down event, to this layout's
        // own onTouchEvent instead of to any child.
        return true;
    }
}
