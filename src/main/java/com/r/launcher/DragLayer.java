package com.r.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Root view of the launcher. While an item is dragged it owns the touch stream: the drag view
 * follows the finger, and on release the launcher is told where it was dropped.
 */
public class DragLayer extends InsettableFrameLayout {
    public final Launcher launcher;
    public DragView dragView;
    public View dragSource;
    /** Told once when the current touch gesture ends; set by a widget host on touch down. */
    public unnamed.TouchCompleteListener touchCompleteListener;

    public DragLayer(Launcher launcher) {
        super(launcher, null);
        this.launcher = launcher;
    }

    /** Starts dragging source, shown as dragView, with the finger at (x, y) of this layer. */
    public void startDrag(View source, DragView view, int x, int y) {
        dragSource = source;
        dragView = view;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        view.move(x, y);
    }

    public boolean isDragging() {
        return dragView != null;
    }

    public void setTouchCompleteListener(unnamed.TouchCompleteListener listener) {
        touchCompleteListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && touchCompleteListener != null) {
            touchCompleteListener.clearTouchState();
            touchCompleteListener = null;
        }
        if (!isDragging() && !launcher.isAllAppsVisible() && (launcher.editModePanel == null || launcher.editModePanel.getVisibility() != View.VISIBLE)) {
            // a sideways pull on the workspace's last page brings in the app library (made with the drawer);
            // not while edit mode's panel is open (Back closes that panel first), whose pages take the swipe
            launcher.getAppsView();
            libraryTouch = launcher.libraryController.onControllerInterceptTouchEvent(ev);
            if (libraryTouch) {
                return true;
            }
        }
        if (isDragging() && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            // let go or cancelled without a move since the long press: the held view would get this as a cancel, so it drops (or goes back) here
            onTouchEvent(ev);
            return true;
        }
        return isDragging() || super.onInterceptTouchEvent(ev);
    }

    /** Set while the app library (Launcher.libraryController) takes the touch stream. */
    private boolean libraryTouch;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (libraryTouch) {
            libraryTouch = ev.getActionMasked() != MotionEvent.ACTION_UP && ev.getActionMasked() != MotionEvent.ACTION_CANCEL;
            return launcher.libraryController.onControllerTouchEvent(ev);
        }
        if (!isDragging()) {
            return super.onTouchEvent(ev);
        }
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragView.move(x, y);
                launcher.onDragOver(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                DragView view = dragView;
                View source = dragSource;
                dragView = null;
                dragSource = null;
                removeView(view);
                launcher.onDrop(source, x, y, ev.getActionMasked() == MotionEvent.ACTION_UP);
                break;
        }
        return true;
    }

    /** The view's bounds in this layer's coordinates. */
    public void getViewRectRelativeToSelf(Rect r, View v) {
        int[] loc = new int[2];
        int[] self = new int[2];
        v.getLocationInWindow(loc);
        getLocationInWindow(self);
        r.set(loc[0] - self[0], loc[1] - self[1], loc[0] - self[0] + v.getWidth(), loc[1] - self[1] + v.getHeight());
    }

    public static final int ANIMATION_END_DISAPPEAR = 0;
    public static final int ANIMATION_END_REMAIN_VISIBLE = 2;

    /** The view being animated (a drag view flying to its drop place), while the animation runs. */
    public DragView dropView;
    public ValueAnimator dropAnimator;
    public ValueAnimator fadeAnimator;
    public View anchorView;
    public int anchorViewInitialScrollX;

    public View getAnimatedView() {
        return dropView;
    }

    /**
     * Moves the view from one rectangle of this layer to another while it scales to the final
     * scales and fades to finalAlpha; the alpha follows its own interpolator.
     */
    public void animateView(final DragView view, final Rect from, final Rect to, final float finalAlpha,
                            final float finalScaleX, final float finalScaleY, int duration,
                            final Interpolator motionInterpolator, final Interpolator alphaInterpolator,
                            Runnable onCompleteRunnable, int animationEndStyle, View anchorView) {
        final float initialAlpha = view.getAlpha();
        final float initialScale = view.getScaleX();
        ValueAnimator.AnimatorUpdateListener updateCb = animation -> {
            float percent = (Float) animation.getAnimatedValue();
            float alphaPercent = alphaInterpolator == null ? percent : alphaInterpolator.getInterpolation(percent);
            float motionPercent = motionInterpolator == null ? percent : motionInterpolator.getInterpolation(percent);
            view.setTranslationX(from.left + (to.left - from.left) * motionPercent);
            view.setTranslationY(from.top + (to.top - from.top) * motionPercent);
            view.setScaleX(finalScaleX * percent + initialScale * (1 - percent));
            view.setScaleY(finalScaleY * percent + initialScale * (1 - percent));
            view.setAlpha(finalAlpha * alphaPercent + initialAlpha * (1 - alphaPercent));
        };
        animateView(view, updateCb, duration, null, onCompleteRunnable, animationEndStyle, anchorView);
    }

    /** Runs updateCb over the duration; at the end the runnable runs and the view goes or stays. */
    public void animateView(final DragView view, ValueAnimator.AnimatorUpdateListener updateCb, int duration,
                            TimeInterpolator interpolator, final Runnable onCompleteRunnable,
                            final int animationEndStyle, View anchorView) {
        if (dropAnimator != null) {
            dropAnimator.cancel();
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
        dropView = view;
        this.anchorView = anchorView;
        if (anchorView != null) {
            anchorViewInitialScrollX = anchorView.getScrollX();
        }
        if (view.getParent() == null) {
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        dropAnimator = ValueAnimator.ofFloat(0f, 1f);
        dropAnimator.setInterpolator(interpolator);
        dropAnimator.setDuration(duration);
        dropAnimator.addUpdateListener(updateCb);
        dropAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onCompleteRunnable != null) {
                    onCompleteRunnable.run();
                }
                if (animationEndStyle == ANIMATION_END_DISAPPEAR) {
                    clearAnimatedView();
                }
            }
        });
        dropAnimator.start();
    }

    public void clearAnimatedView() {
        if (dropView != null) {
            removeView(dropView);
        }
        dropView = null;
        anchorView = null;
        invalidate();
    }

    public void getDescendantRectRelativeToSelf(Rect r, View v) {
        getViewRectRelativeToSelf(r, v);
    }

    // ---- Knot callers (MultiAnimatorListener, WidgetPlacementRunnable, RulerView): children placed at x/y ----

    /** Frame layout params that can pin a child at (x, y) of the drag layer instead of its gravity. */
    public static class LayoutParams extends android.widget.FrameLayout.LayoutParams {
        public int x;
        public int y;
        /** When set, the child is laid out at (x, y) with its width and height. */
        public boolean customPosition;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).customPosition) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                child.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
            }
        }
    }

    /** Set while a dragged item is held over the edge area that turns the workspace page (ActionRunnable4 clears it). */
    public boolean inScrollArea;
}
