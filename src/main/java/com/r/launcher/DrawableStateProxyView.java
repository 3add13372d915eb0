package com.r.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Forwards its pressed and hovered state to another view, which is looked up
 * by id in this view's parent. This view is not focusable and does not handle
 * hover events itself.
 */
public class DrawableStateProxyView extends LinearLayout {
	public final int targetViewId;
	public View targetView;

	public DrawableStateProxyView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DrawableStateProxyView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.DrawableStateProxyView, defStyle, 0);
		// -1 (View.NO_ID) when the attribute is absent. findViewById then finds nothing, and no
		// state is forwarded.
		targetViewId = a.getResourceId(0, -1);
		a.recycle();
		setFocusable(false);
	}

	@Override
	public final void drawableStateChanged() {
		super.drawableStateChanged();
		// drawable state could be changed before parent is set
		if (targetView == null) {
			// The lookup is retried on each state change until it succeeds. After that the found
			// view is kept.
			View parent = (View) getParent();
			if (parent != null)
				targetView = parent.findViewById(targetViewId);
		}
		if (targetView != null) {
			targetView.setPressed(isPressed());
			targetView.setHovered(isHovered());
		}
	}

	@Override
	public final boolean onHoverEvent(MotionEvent event) {
		// the parent should handle it
		return false;
	}
}
