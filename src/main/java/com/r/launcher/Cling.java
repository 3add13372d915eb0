package com.r.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A teaching overlay (the folder cling) shown over a dimming scrim until the user dismisses it;
 * contentView is its first child, hidden when it fades out.
 */
public class Cling extends FrameLayout {
    public View scrim;
    public View contentView;
    public Drawable background;
    public boolean showing;

    public Cling(Context context) {
        this(context, null);
    }

    public Cling(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildCount() > 0 ? getChildAt(0) : this;
    }

    /** Shows the cling and its scrim; with animate it fades in. */
    public void show(View scrim, boolean animate) {
        this.scrim = scrim;
        if (contentView == null) {
            contentView = getChildCount() > 0 ? getChildAt(0) : this;
        }
        showing = true;
        setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        if (scrim != null) {
            scrim.setVisibility(View.VISIBLE);
        }
        if (animate) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(250).start();
        } else {
            setAlpha(1f);
        }
    }
}
