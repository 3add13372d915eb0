/*
 * An ImageView whose content is clipped to an outline built by a RadiusOutlineProvider. The radius
 * is read from the first ROUND_ATTRS attribute and defaults to 0. setRadius stores a new pixel
 * value and asks for the outline to be rebuilt.
 */
package com.collection.dalnorio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import unnamed.RadiusOutlineProvider;
import unnamed.Styleables;

/**
 * 圆角ImageView
 */
public class RoundImageView extends androidx.appcompat.widget.AppCompatImageView {

    public float radius;

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.ROUND_ATTRS);
        // getDimension converts the attribute's unit to pixels as a float.
        radius = ta.getDimension(0, 0);
        ta.recycle();
        setOutlineProvider(new RadiusOutlineProvider(1, this));
        // With clipping on, nothing is drawn outside the outline the provider supplies.
        setClipToOutline(true);
    }


    /**
     * 设置半径
     * @param px 半径（像素）
     */
    public void setRadius(int px) {
        radius = px;
        // The outline is rebuilt so a new radius takes effect without a layout pass.
        invalidateOutline();
    }
}
