/*
 * View subclass with the two standard constructors; its draw, layout and measure overrides defer
 * to View and are final, so subclasses cannot change them.
 */
package com.collection.dalnorio.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    /**
     * The two-argument form is the one the layout inflater calls when this view appears in XML.
     */
    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCount(int count) {
    }

    @Override  // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override  // android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override  // android.view.View
    public final void onMeasure(int wMeasureSpec, int hMeasureSpec) {
        super.onMeasure(wMeasureSpec, hMeasureSpec);
    }
}
