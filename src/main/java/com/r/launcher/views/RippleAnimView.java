/*
 * Draws a repeating pulse centred in the view: an outer circle grows from radius 0 while fading,
 * and an inner circle ringWidth smaller appears once the radius passes 20. onDraw reads the radius
 * and alpha fields, and two infinite, linear 1500 ms ValueAnimators are built and started on the
 * first measure with a nonzero size. Detaching cancels the animators, and attaching restarts any
 * that exist but are not running.
 */
package com.r.launcher.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import unnamed.RippleAnimListener;

public class RippleAnimView extends View {
    /**
     * These colours carry no alpha byte, so the paints' alpha comes only from setAlpha: first 80
     * in initPaints, then the current alpha field in onDraw.
     */
    public final int outerColor = 0xffffff;
    public final int innerColor = 0xeeeeee;
    public final float ringWidth = 20f;
    public int viewWidth;
    public int viewHeight;
    public float centerX;
    public float centerY;
    public int alpha;
    public float radius;

    public final int animDuration = 1500;

    public ValueAnimator radiusAnimator;
    public ValueAnimator alphaAnimator;

    public Paint outerPaint;
    public Paint innerPaint;

    public RippleAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RippleAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Called from both constructors, so the paints exist before any draw.
     */
    public final void initPaints() {
        outerPaint = new Paint();
        outerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        outerPaint.setAntiAlias(true);
        outerPaint.setColor(outerColor);
        outerPaint.setAlpha(80);

        innerPaint = new Paint();
        innerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        innerPaint.setAntiAlias(true);
        innerPaint.setColor(innerColor);
        innerPaint.setAlpha(80);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        outerPaint.setAlpha(alpha);
        canvas.drawCircle(centerX, centerY, radius, outerPaint);

        // At radius 70 the inner circle has radius 50, leaving a 20 px band.
        if (radius > ringWidth) {
            innerPaint.setAlpha(alpha);
            canvas.drawCircle(centerX, centerY, radius - ringWidth, innerPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Animators are built on each measure until the size is nonzero, the previous ones
        // cancelled first. Later resizes keep the first centre.
        if (viewWidth == 0 || viewHeight == 0) {
            cancelAnimators();
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();

            centerX = viewWidth / 2f;
            centerY = viewHeight / 2f;

            // The largest radius is half the width plus ringWidth, so a 200 px wide view pulses
            // out to 120; the height is not used.
            radiusAnimator = ValueAnimator.ofInt(0, (int) (centerX + ringWidth));
            radiusAnimator.setDuration(animDuration);
            radiusAnimator.setInterpolator(new LinearInterpolator());
            radiusAnimator.setRepeatCount(ValueAnimator.INFINITE);
            radiusAnimator.addUpdateListener(new RippleAnimListener(this, 0));

            // Alpha drops linearly from 80 to 0 over each cycle, reaching 40 halfway.
            alphaAnimator = ValueAnimator.ofInt(80, 0);
            alphaAnimator.setDuration(animDuration);
            alphaAnimator.setInterpolator(new LinearInterpolator());
            alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnimator.addUpdateListener(new RippleAnimListener(this, 1));

            alphaAnimator.start();
            radiusAnimator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Nothing to restart on the first attach, as the animators only exist after a measure.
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
