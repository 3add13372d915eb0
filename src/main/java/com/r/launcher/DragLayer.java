package com.r.launcher;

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
        return isDragging() || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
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

    public void getDescendantRectRelativeToSelf(Rect r, View v) {
        getViewRectRelativeToSelf(r, v);
    }
}
