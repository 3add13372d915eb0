package com.r.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The bar above the desktop: the search bar (primary) gives way to the drop targets (secondary,
 * delete and edit) while an item is dragged, and comes back when the drag ends. A drop target
 * that still animates its drop sets deferOnDragEnd, and the swap back then waits for it.
 */
public class SearchDropTargetBar extends FrameLayout implements unnamed.WidgetCallback {
    private static final int TRANSITION_DURATION = 200;

    public View primaryBar;
    public View secondaryBar;
    public ObjectAnimator primaryBarAnimator;
    public ObjectAnimator secondaryBarAnimator;
    public boolean deferOnDragEnd;

    public SearchDropTargetBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hardware layers for the length of the fade. */
    public static void prepareStartAnimation(View v) {
        v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    private static ObjectAnimator fade(final View v, float from, float to) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "alpha", from, to);
        anim.setDuration(TRANSITION_DURATION);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setLayerType(View.LAYER_TYPE_NONE, null);
                v.setVisibility(v.getAlpha() == 0f ? View.INVISIBLE : View.VISIBLE);
            }
        });
        return anim;
    }

    /** The search bar and the drop-target bar it trades places with. */
    public void setup(View primary, View secondary) {
        primaryBar = primary;
        secondaryBar = secondary;
        // the search bar shows only while the desktop settings' "Show search bar" is on; the drop targets always come
        primary.setVisibility(unnamed.LauncherPrefs.isPersistentSearchBar(getContext()) ? View.VISIBLE : View.INVISIBLE);
        secondary.setAlpha(0f);
        secondary.setVisibility(View.INVISIBLE);
        primaryBarAnimator = fade(primary, 1f, 0f);
        secondaryBarAnimator = fade(secondary, 0f, 1f);
    }

    public void onDragStart() {
        prepareStartAnimation(primaryBar);
        primaryBarAnimator.start();
        secondaryBar.setVisibility(View.VISIBLE);
        prepareStartAnimation(secondaryBar);
        secondaryBarAnimator.start();
    }

    /** The launcher's drag controller tells the bar when a drag starts and ends. */
    @Override
    public void onDragEnter(unnamed.WidgetEvent source, Object info) {
        onDragStart();
    }

    @Override
    public void onDragExit() {
        onDragEnd();
    }

    public void onDragEnd() {
        if (deferOnDragEnd) {
            deferOnDragEnd = false;
            return;
        }
        if (unnamed.LauncherPrefs.isPersistentSearchBar(getContext())) {
            primaryBar.setVisibility(View.VISIBLE);
            prepareStartAnimation(primaryBar);
            primaryBarAnimator.reverse();
        }
        prepareStartAnimation(secondaryBar);
        secondaryBarAnimator.reverse();
    }
}
