package com.r.blurfilter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.r.launcher.Launcher;

/**
 * The user-guide overlay over the launcher. Its hint views are hidden once the guide has been seen
 * (VisibilityAnimationListener); the top, full and actions views are switched when the guide is shown
 * (TaskRunner3 kind 20). Any of the views may be null.
 */
public class TeachingView extends FrameLayout {
    public Launcher launcher;
    public View firstHintView;
    public View secondHintView;
    public View thirdHintView;
    public View topView;
    public View fullView;
    public View actionsView;
    public android.widget.TextView titleView;
    /** Set while the guide still has to be shown; TaskRunner3 kind 20 clears it once shown. */
    public boolean guidePending;

    public TeachingView(Context context) {
        super(context);
    }

    public TeachingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
