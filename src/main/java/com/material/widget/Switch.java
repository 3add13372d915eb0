package com.material.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The switch drawn in the settings' switch preferences. Beside the plain switch it can take a
 * state without running its listener, or without the thumb animation.
 */
public class Switch extends android.widget.Switch {
    private OnCheckedChangeListener listener;

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Switch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /** Sets the state without telling the listener. */
    public void setCheckedWithOutListener(boolean checked) {
        OnCheckedChangeListener saved = listener;
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(saved);
    }

    /** Sets the state at once, with no thumb animation. */
    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
        jumpDrawablesToCurrentState();
    }
}
