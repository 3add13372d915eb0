/*
 * Reads one resource id from the styled attributes and finds the ImageView with that id on the
 * first draw. On every draw and drawable-state change it asks the helper to refresh that image. A
 * StateListDrawable in the image is also given this layout's current state. Until the first onDraw
 * the image is null, so earlier state changes update nothing.
 */
package com.r.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.HolographicFocusListener;
import unnamed.HolographicHelper;
import unnamed.TouchDispatcher2;

public class HolographicLinearLayout extends LinearLayout {
    public boolean holoEnabled;
    public final HolographicHelper holoHelper;
    public final int imageId;
    public ImageView imageView;
    public boolean holoPressed;

    public HolographicLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HolographicLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HolographicLinearLayout, defStyle, 0);
        // Index 0 of the styleable array; -1 is kept when the attribute is absent.
        this.imageId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        // Layouts skip onDraw by default, and the lazy image lookup below depends on onDraw
        // running.
        this.setWillNotDraw(false);
        this.holoHelper = new HolographicHelper(context);
        this.setOnTouchListener(new TouchDispatcher2(this, 1));
        this.setOnFocusChangeListener(new HolographicFocusListener(1, this));
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.imageView != null) {
            this.holoHelper.updateImageState(this.imageView);
            Drawable drawable = this.imageView.getDrawable();
            if (drawable instanceof StateListDrawable) {
                StateListDrawable stateListDrawable = (StateListDrawable) drawable;
                stateListDrawable.setState(this.getDrawableState());
                stateListDrawable.invalidateSelf();
            }
        }

    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // Asks the parent for one spare slot beyond what the caller requested, which a merged
        // state can use.
        return super.onCreateDrawableState(extraSpace + 1);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.imageView == null) {
            // Looked up here rather than in the constructor because children are only attached
            // after inflation finishes.
            this.imageView = (ImageView) this.findViewById(this.imageId);
        }

        this.holoHelper.updateImageState(this.imageView);
    }
}
