/*
 * Draws an endlessly repeating pulse from the view centre: an outer circle grows while fading,
 * with an inner circle ringWidth smaller. Two linear 1500 ms ValueAnimators, one tagged 0 and one
 * tagged 1, are built and started on the first measure with a nonzero size, and onDraw paints from
 * the radius and alpha fields. Detaching cancels both, and attaching starts again any that exist
 * but are not running.
 */
package com.r.launcher.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import unnamed.RippleUpdateListener;

public class HomeSettingRippleView extends View {
    public final float ringWidth = 100f;
    public int viewWidth;
    public int viewHeight;
    public float centerX;
    public float centerY;
    /**
     * Fade for both circles; onDraw applies it to both paints, overriding the 42 set in the
     * constructor.
     */
    public int alpha;
    public float radius;

    public final int animDuration = 1500;

    public ValueAnimator radiusAnimator;
    public ValueAnimator alphaAnimator;

    public final Paint outerPaint;
    public final Paint innerPaint;

    public HomeSettingRippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSettingRippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        outerPaint = new Paint();
        outerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        outerPaint.setAntiAlias(true);
        outerPaint.setColor(0xff65a7f0);
        outerPaint.setAlpha(42);

        innerPaint = new Paint();
        innerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        innerPaint.setAntiAlias(true);
        innerPaint.setColor(0xff5a97d6);
        innerPaint.setAlpha(42);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        outerPaint.setAlpha(alpha);
        canvas.drawCircle(centerX, centerY, radius, outerPaint);

        // For radius 250 the inner circle has radius 150, leaving a 100 px band; at 100 or below
        // only the outer circle is drawn.
        if (radius > ringWidth) {
            innerPaint.setAlpha(alpha);
            canvas.drawCircle(centerX, centerY, radius - ringWidth, innerPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Animators are built on each measure until the size is nonzero, the previous ones
        // cancelled first. Later size changes keep the first centre.
        if (viewWidth == 0 || viewHeight == 0) {
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();

            centerX = viewWidth / 2f;
            centerY = viewHeight / 2f;

            cancelAnimators();

            // The radius runs from 0 to half the measured width plus ringWidth, so a 400 px wide
            // view pulses out to 300; the height is not used.
            radiusAnimator = ValueAnimator.ofInt(0, (int) (centerX + ringWidth));
            radiusAnimator.setDuration(animDuration);
            radiusAnimator.setInterpolator(new LinearInterpolator());
            radiusAnimator.setRepeatCount(ValueAnimator.INFINITE);
            radiusAnimator.addUpdateListener(new RippleUpdateListener(this, 0));

            // Alpha falls linearly over the same 1500 ms, so halfway through a cycle it is 21.
            alphaAnimator = ValueAnimator.ofInt(42, 0);
            alphaAnimator.setDuration(animDuration);
            alphaAnimator.setInterpolator(new LinearInterpolator());
            alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnimator.addUpdateListener(new RippleUpdateListener(this, 1));

            alphaAnimator.start();
            radiusAnimator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach the animators are still null, because only onMeasure creates them.
        if (alphaAnimator != null && !alphaAnimator.isStarted()) {
            alphaAnimator.start();
        }
        if (radiusAnimator != null && !radiusAnimator.isStarted()) {
            radiusAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimators();
        super.onDetachedFromWindow();
    }

    private void cancelAnimators() {
        if (radiusAnimator != null) {
            radiusAnimator.cancel();
        }
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
    }
}
