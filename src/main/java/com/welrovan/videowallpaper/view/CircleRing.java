/*
 * Draws a spinner: a faint full circle plus a quarter arc whose start angle a ValueAnimator moves,
 * with each update storing the angle and redrawing. Attaching starts the animator and detaching
 * stops it. The null check in startAnim and the nulling in stopAnim let it start again after a
 * stop.
 */
package com.welrovan.videowallpaper.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The spinning ring of the loading dialog (loading_dialog_view): a faint full circle with a bright
 * arc that turns while the dialog is up. It turns from the moment it is attached until stopAnim.
 */
public class CircleRing extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator animator;
    private float startAngle;

    public CircleRing(Context context) {
        this(context, null);
    }

    public CircleRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp: on a screen of density 2 this is 8 px, used by both paints.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.argb(60, 255, 255, 255));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
    }

    /** Starts turning the arc; a second call keeps the running animation. */
    public void startAnim() {
        if (animator != null) {
            return;
        }
        // One full turn a second, linear and endless, so the arc moves at a steady speed.
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            startAngle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Stops the arc where it is. */
    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            // Dropping the animator lets a later startAnim, such as one on reattaching, build a
            // new one.
            animator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnim();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 48 dp by default; resolveSize keeps an exact size from the parent and shrinks to an
        // at-most limit.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke is kept in so the line stays inside the view: a 96 px view with an 8 px
        // stroke gets a box from 4 to 92.
        float inset = arcPaint.getStrokeWidth() / 2;
        float side = Math.min(getWidth(), getHeight());
        bounds.set(inset, inset, side - inset, side - inset);
        canvas.drawArc(bounds, 0f, 360f, false, ringPaint);
        canvas.drawArc(bounds, startAngle, 90f, false, arcPaint);
    }
}
