/*
 * Draws a circular progress ring with a percentage in its centre. onSizeChanged works out the
 * ring's oval and centre from the view size, padding, margin and stroke width, and oval stays null
 * until it has run. onDraw paints a faint full circle, then an arc of currentValue degrees, then
 * the percentage text. setCurrentSweepAngle loads the animator with a target, and startAnimation
 * runs it with a duration scaled to that angle; the constructor attaches a CircleUpdateListener to
 * the animator.
 */
package com.r.kkwidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.r.launcher.cool.R;

import unnamed.CircleUpdateListener;

public class ClearAdCircle extends View {

  public float centerX;
  public float centerY;
  public final Paint paint;
  public float strokeWidth = 20;
  public float textHalfWidth = 0;
  public int centerTextColor = 0xFF757575;
  public int textSize = 20;
  public RectF oval;
  /**
   * Degrees of ring shown, where 360 is a full circle and 100%.
   */
  public float currentValue = 0;
  public float previousSweepAngle = 0, currentSweepAngle = 0;
  public final ValueAnimator sweepAnimator;

  public float circleMargin = 0;
  public final Rect textBounds = new Rect();
  private AnimatorListenerAdapter startListener;

  public ClearAdCircle(Context paramContext, AttributeSet attributeSet) {
    super(paramContext, attributeSet);
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);

    // The stroke is 1.5 times the dimension: a 10px dimension gives 15px.
    strokeWidth = getResources().getDimension(R.dimen.clear_strokeWidth) / 2 * 3;
    circleMargin = getResources().getDimension(R.dimen.clear_circle_margin);
    paint.setTextSize(getResources().getDimension(R.dimen.clear_textSize) * 3);
    sweepAnimator = ValueAnimator.ofFloat(0, 270);
    sweepAnimator.addUpdateListener(new CircleUpdateListener(this, 3));
    sweepAnimator.setInterpolator(new LinearInterpolator());

    // Text size comes from the first styled attribute, 25px when absent; onDraw applies it,
    // replacing the paint size set above.
    TypedArray typedArray = paramContext.obtainStyledAttributes(attributeSet, com.r.launcher.R.styleable.attrIdsH);
    textSize = typedArray.getDimensionPixelSize(0, 25);
    typedArray.recycle();
  }

  public float getCurrentSweepAngle() {
    return currentSweepAngle;
  }

  public float getOldSweepAngle() {
    // Before any target is set, previousSweepAngle is 0, so the current drawn value is returned
    // instead.
    return previousSweepAngle == 0 ? currentValue : previousSweepAngle;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    paint.setColor(0x80CCCCCC);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);

    canvas.drawArc(oval, -90, 360, false, paint);
    // Arcs of 180 degrees and up use the yellow colour, and lower values use the green one.
    if (currentValue >= 280) {
      paint.setColor(0xFFFFE373);
    } else if (currentValue >= 180) {
      paint.setColor(0xFFFFE373);
    } else {
      paint.setColor(0xFF80ED56);
    }
    canvas.drawArc(oval, -90, currentValue, false, paint);
    paint.setColor(centerTextColor);
    paint.setStrokeWidth(0);
    paint.setStyle(Paint.Style.FILL);
    paint.setTextSize(textSize);
    // Converts degrees to percent with integer math: 180 gives 180*10/36 = 50%, and 270 gives 75%.
    final String percentage = (int) currentValue * 10 / 36 + "%";
    textHalfWidth = paint.measureText(percentage) / 2;
    paint.getTextBounds(percentage, 0, percentage.length() - 1, textBounds);
    // Centres the text horizontally by half its measured width and vertically by half its bounds
    // height.
    canvas.drawText(percentage, centerX - textHalfWidth, centerY + textBounds.height() / 2, paint);
  }

  @Override
  public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    final int min = Math.min(width / 2, height / 2);
    float left = 0;
    final int paddingLeft = getPaddingLeft();
    left = left + paddingLeft + circleMargin;
    float top = 0, ovalLeft;
    top = top + getPaddingTop() + circleMargin;
    // Insets the oval by padding, margin and half the stroke on each side, so the full stroke
    // width stays inside the view.
    ovalLeft = left + strokeWidth / 2;
    float ovalTop = top + strokeWidth / 2;
    float ovalRight = 0;
    ovalRight = width - getPaddingRight() - circleMargin - 0 - strokeWidth / 2;
    float ovalBottom = 0;

    this.centerX = getMeasuredWidth() / 2;
    this.centerY = getMeasuredHeight() / 2;

    ovalBottom = height - getPaddingBottom() - circleMargin - 0 - strokeWidth / 2;
    this.oval = new RectF(ovalLeft, ovalTop, ovalRight, ovalBottom);
    super.onSizeChanged(width, height, oldWidth, oldHeight);
  }

  public void setCenterTextColor(int color) {
    this.centerTextColor = color;
  }

  public void setCurrentSweepAngle(float angle) {
    previousSweepAngle = currentValue;
    this.currentSweepAngle = angle;
    // The animator runs from the old value down to 0 and then up to the new angle: going from 90
    // to 180 plays 90, 0, 180.
    float[] values = new float[]{previousSweepAngle, 0, currentSweepAngle};
    sweepAnimator.setFloatValues(values);
  }

  public void setCurrentValue(float value) {
    this.currentValue = value;
    this.invalidate();
  }

  public void setListener(Animator.AnimatorListener animatorListener) {
    if (animatorListener != null) sweepAnimator.addListener(animatorListener);
  }

  public final void startAnimation(AnimatorListenerAdapter listener) {
    // Cancelling first lets a new target restart while a run is still in progress.
    sweepAnimator.cancel();
    // 2000 ms per full turn: 180 degrees takes 1000 ms, and abs keeps a negative angle from giving
    // a negative duration.
    sweepAnimator.setDuration(Math.abs((long) currentSweepAngle * 2000 / 360));
    // Only the listener from the previous startAnimation call is replaced; listeners added through
    // setListener stay attached.
    if (startListener != null) sweepAnimator.removeListener(startListener);
    startListener = listener;
    sweepAnimator.addListener(listener);
    sweepAnimator.start();
  }
}
