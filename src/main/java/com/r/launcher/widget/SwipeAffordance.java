package com.r.launcher.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.r.launcher.Launcher;

import unnamed.SwipeAffordanceListener;

/**
 * The "swipe up for the apps" hint above the hotseat: three chevrons, one above the other. When the
 * drawer opens the first time the hint fades out (exitAnimator) and takes itself off the screen.
 */
public class SwipeAffordance extends LinearLayout {
    public final Launcher launcher;
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;
    public final ObjectAnimator exitAnimator;
    public long exitTimeStamp;

    public SwipeAffordance(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        primaryView = addChevron(launcher, 0x55ffffff);
        secondaryView = addChevron(launcher, 0x99ffffff);
        tertiaryView = addChevron(launcher, 0xddffffff);
        exitAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f);
        exitAnimator.setDuration(200);
        exitAnimator.addListener(new SwipeAffordanceListener(this, 1));
    }

    private View addChevron(Context context, int color) {
        View chevron = new View(context);
        chevron.setBackgroundColor(color);
        float density = context.getResources().getDisplayMetrics().density;
        LayoutParams lp = new LayoutParams((int) (16 * density), (int) (3 * density));
        lp.topMargin = (int) (3 * density);
        addView(chevron, lp);
        return chevron;
    }

    /** After the exit animation: the hint leaves its parent. */
    public void onAnimationFinished() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (launcher.swipeAffordance == this) {
            launcher.swipeAffordance = null;
        }
    }
}
