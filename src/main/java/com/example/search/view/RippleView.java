package com.example.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.RippleListener;

/**
 * A container of the search bar that reports each tap on it, once its ripple has run, to its
 * ripple-complete listener.
 */
public class RippleView extends RelativeLayout {
    private RippleListener rippleListener;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            if (rippleListener != null) {
                rippleListener.onRipple(this);
            }
        });
    }

    public void setOnRippleCompleteListener(RippleListener listener) {
        this.rippleListener = listener;
    }
}
