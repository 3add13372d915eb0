package com.r.launcher;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.DragState;
import unnamed.WidgetEvent;

/**
 * A drop target shown as a labelled button in the search/drop bar while a drag runs (delete,
 * edit). It is active only for drags it can take; hovering tints the dragged picture with
 * hoverColor.
 */
public class ButtonDropTarget extends TextView {
    /** Milliseconds of the icon's cross-fade to its hover look. */
    public final int transitionDuration;
    public Launcher launcher;
    public SearchDropTargetBar searchBar;
    public boolean active;
    public int hoverColor = 0;

    public ButtonDropTarget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonDropTarget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        transitionDuration = 200;
        if (context instanceof Launcher) {
            launcher = (Launcher) context;
        }
    }

    /** A drop target inside the top bar belongs to that bar. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (android.view.ViewParent p = getParent(); p != null && searchBar == null; p = p.getParent()) {
            if (p instanceof SearchDropTargetBar) {
                searchBar = (SearchDropTargetBar) p;
            }
        }
    }

    public void setLauncher(Launcher launcher) {
        this.launcher = launcher;
    }

    public void setSearchDropTargetBar(SearchDropTargetBar bar) {
        searchBar = bar;
    }

    /** The first compound drawable, start to bottom, that is set. */
    public Drawable getCurrentDrawable() {
        for (Drawable d : getCompoundDrawablesRelative()) {
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    public boolean acceptDrop(DragState dragState) {
        return false;
    }

    public boolean isDropEnabled() {
        return active;
    }

    public void onDrop(DragState dragState) {
    }

    public void onFlingToDelete(DragState dragState, PointF velocity) {
    }

    public void onDragEnter(DragState dragState) {
        dragState.dragView.setColor(hoverColor);
    }

    public void onDragOver(DragState dragState) {
    }

    public void onDragExit(DragState dragState) {
        dragState.dragView.setColor(0);
    }

    public void onDragStart(WidgetEvent source, Object info) {
    }

    public void onDragEnd() {
    }

    /**
     * Where a picture of viewWidth x viewHeight lands so that its centre meets this button's icon
     * (drawableWidth x drawableHeight, at the start of the button, centred vertically), in the
     * drag layer's coordinates.
     */
    public Rect getIconRect(int viewWidth, int viewHeight, int drawableWidth, int drawableHeight) {
        Rect to = new Rect();
        launcher.dragLayer.getViewRectRelativeToSelf(to, this);
        int left;
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            left = to.right - getPaddingRight() - drawableWidth;
        } else {
            left = to.left + getPaddingLeft();
        }
        int top = to.top + (getMeasuredHeight() - drawableHeight) / 2;
        to.set(left, top, left + drawableWidth, top + drawableHeight);
        to.offset(-(viewWidth - drawableWidth) / 2, -(viewHeight - drawableHeight) / 2);
        return to;
    }
}
