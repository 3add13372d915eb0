/*
 * ImageView that paints a holographic effect from HolographicHelper over its normal image after
 * each draw. It passes its drawable state on to StateListDrawable images so they switch with the
 * view's state. In the constructor, touch and focus listeners are attached with this view as an
 * argument.
 */
package com.r.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.HolographicFocusListener;
import unnamed.HolographicHelper;
import unnamed.TouchDispatcher2;

public class HolographicImageView extends ImageView {
    public boolean focused;
    public boolean pressed;
    public final HolographicHelper effectHelper;

    public HolographicImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The helper is created before the listeners, which receive this view.
     */
    public HolographicImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        effectHelper = new HolographicHelper(context);
        int[] attributeIds = R.styleable.HolographicImageView;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, attributeIds, defStyle, 0);
        typedArray.recycle();
        setOnTouchListener(new TouchDispatcher2(this, 0));
        setOnFocusChangeListener(new HolographicFocusListener(0, this));
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable drawable = getDrawable();
        // Pushes the view's current state into the image drawable and invalidates it, so the image
        // for that state is redrawn.
        if (drawable instanceof StateListDrawable) {
            StateListDrawable stateListDrawable = (StateListDrawable) drawable;
            int[] state = getDrawableState();
            stateListDrawable.setState(state);
            stateListDrawable.invalidateSelf();
        }

    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // Reserves one more state slot than the caller asked for.
        int baseLength = extraSpace + 1;
        return super.onCreateDrawableState(baseLength);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after super.onDraw, so the effect is layered over the image.
        effectHelper.drawEffect(this);
    }
}
