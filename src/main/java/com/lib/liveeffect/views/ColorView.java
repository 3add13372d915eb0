/*
 * Draws one round swatch inside the largest centred square that fits the view and its padding, in
 * one of five modes picked by flags in a fixed order: bg shows three horizontal dots, more shows
 * three vertical dots, none shows a diagonal slash, blur draws a blurred bitmap, and otherwise
 * there is a solid or two-colour gradient fill. Every mode except bg then adds a circular outline
 * and, when selected, a check mark. onSizeChanged computes the square that onDraw reads. One Paint
 * is reused for every shape, so each step sets again the style, colour, shader or cap it relies
 * on.
 */
package com.lib.liveeffect.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.r.launcher.cool.R;

import unnamed.AdUtils;
import unnamed.CommonUtils;

public class ColorView extends View {

    /**
     * Fill colour for the plain and gradient modes and the start colour of the gradient; getColor
     * returns only this one, never color2.
     */
    public int color = Color.BLACK;
    /**
     * End colour of the gradient, read only when gradient is set.
     */
    public int color2 = Color.BLACK;

    public boolean selected;
    public boolean stroke;
    /**
     * Outline, slash and check-mark colour; when stroke is false the outline and slash use it at
     * alpha 127, that is (int) (255 * 0.5f).
     */
    public int strokeColor = Color.WHITE;
    /**
     * Width in pixels for the outline, slash and check mark, also used to place the vertical dots.
     */
    public float strokeWidth = (float) 2;

    public boolean more = false;
    public boolean gradient = false;
    public boolean bg = false;
    public boolean none = false;
    public boolean blur = false;

    public final RectF innerBounds = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int viewWidth;
    public int viewHeight;
    public final RectF bounds = new RectF();
    public final Path path = new Path();
    /**
     * Blurred picture made once per instance in the constructor and drawn unchanged in blur mode.
     */
    public final Bitmap bitmap;

    public int getColor () {
        return this.color;
    }

    @Override
    public final void onDraw (Canvas canvas) {

        // bg mode skips the outline and the check mark. Its dots sit at a quarter, a half and
        // three quarters of the square's width, so a 40-pixel square starting at x 0 puts them at
        // 10, 20 and 30; the first has a 3 dp radius and a two-colour gradient, the others a 2 dp
        // radius.
        if (bg) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            float left = bounds.left + bounds.width()/4;
            float w1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
            float w2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
            paint.setShader(new LinearGradient(left - w2, 0, left + w2, 0, 0xfff902ff, 0xff00dbde, Shader.TileMode.CLAMP));
            canvas.drawCircle(left, bounds.centerY(), w2, paint);
            // Cleared before the other two dots, or the shared Paint would fill them with the
            // gradient as well.
            paint.setShader(null);
            left += bounds.width()/4;
            canvas.drawCircle(left, bounds.centerY(), w1, paint);
            left += bounds.width()/4;
            canvas.drawCircle(left, bounds.centerY(), w1, paint);
        } else {
            if (more) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                float w = bounds.height();
                // The dot spacing off comes from CommonUtils.solveLinear of the stroke width and
                // the square's height; the first dot sits off below the inner edge of the outline
                // stroke and each next one off further down.
                float off = CommonUtils.solveLinear(strokeWidth, 2f, w, 4f);
                float y = bounds.top + strokeWidth + off;
                float r = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics());
                canvas.drawCircle(bounds.centerX(), y, r, paint);
                y += off;
                canvas.drawCircle(bounds.centerX(), y, r, paint);
                y += off;
                canvas.drawCircle(bounds.centerX(), y, r, paint);
            } else {
                if (none) {
                    int sc = stroke ? strokeColor : androidx.core.graphics.ColorUtils.setAlphaComponent(strokeColor, (int) (255 * 0.5f));
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(strokeWidth);
                    paint.setColor(sc);
                    // ot is side / (2 * sqrt 2), so each end lies ot * sqrt 2 = side / 2 from the
                    // centre, on the circle; for a 40-pixel square ot is about 14.14 and the slash
                    // runs 20 pixels out each way.
                    float ot = (float) Math.sqrt((double) bounds.width()*bounds.width()/8);
                    canvas.drawLine(bounds.centerX() - ot, bounds.centerY() + ot, bounds.centerX() + ot, bounds.centerY() - ot, paint);
                } else {
                    if (blur) {
                        // The shared Paint may still carry the half-transparent outline colour
                        // from an earlier frame, and drawBitmap applies the paint's alpha, so
                        // alpha is forced to 255 first.
                        paint.setAlpha(255);
                        canvas.drawBitmap(bitmap, null, bounds, paint);
                    } else {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(color);
                        if (gradient) {
                            // The ramp runs horizontally from view x 0 to bounds.right and clamps
                            // outside that span, so when the square is offset from the left edge
                            // its fill starts part-way along the ramp.
                            paint.setShader(new LinearGradient(0, 0, bounds.right, 0, color, color2, Shader.TileMode.CLAMP));
                            canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width()/2, paint);
                            // Cleared so the outline drawn next is not stroked with the gradient.
                            paint.setShader(null);
                        } else {
                            canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width()/2, paint);
                        }
                    }
                }
            }
            // Outline drawn after the fill so it sits on top; the radius is cut by half the stroke
            // width so the stroke's outer edge meets the square's edge instead of being clipped.
            int sc = stroke ? strokeColor : androidx.core.graphics.ColorUtils.setAlphaComponent(strokeColor, (int) (255 * 0.5f));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(sc);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width()/2 - strokeWidth/2, paint);

            if (selected) {
                path.reset();
                // Three points given as fractions of the square, (0.3, 0.5), (0.45, 0.65) and
                // (0.75, 0.35), so the check scales with the view; the path is shared, hence the
                // reset.
                path.moveTo(bounds.left + bounds.width() * 0.3f, bounds.top + bounds.height() * 0.5f);
                path.lineTo(bounds.left + bounds.width() * 0.45f, bounds.top + bounds.height() * 0.65f);
                path.lineTo(bounds.left + bounds.width() * 0.75f, bounds.top + bounds.height() * 0.35f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(strokeColor);
                paint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawPath(path, paint);
                // Restores the Paint's default cap so later strokes, including the next frame's
                // outline, keep flat ends.
                paint.setStrokeCap(Paint.Cap.BUTT);
            }
        }
    }

    @Override
    public final void onSizeChanged (int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w,h,oldw,oldh);

        this.viewWidth = w;
        this.viewHeight = h;

        // Side of the square: the height less vertical padding when the view is wider than tall,
        // otherwise the width less horizontal padding. The square is then centred in the whole
        // view, so for w 100, h 60 and no padding the size is 60 and bounds run from (20, 0) to
        // (80, 60).
        int size = (w > h) ? (h - getPaddingTop() - getPaddingBottom()) : (w - getPaddingLeft() - getPaddingRight());
        float left = (this.viewWidth - size)/2f;
        float right = left + size;
        float top = (this.viewHeight - size)/2f;
        float bottom = top + size;
        bounds.set(left, top, right, bottom);

        // innerBounds is bounds shrunk by a tenth of its side on every edge, so a 60-pixel square
        // gives a 48-pixel one.
        float thickness = bounds.width()*0.1f;
        innerBounds.set(bounds.left + thickness, bounds.top + thickness, bounds.right - thickness, bounds.bottom - thickness);
    }

    /**
     * Each setter stores its value and calls invalidate so onDraw runs again; none of them checks
     * whether the value actually changed.
     */
    public void setBG (boolean k) {
        this.bg = k;
        invalidate();
    }

    public void setBlur (boolean k) {
        this.blur = k;
        invalidate();
    }

    public void setColor (int k) {
        this.color = k;
        invalidate();
    }
    public void setColor2 (int k) {
        this.color2 = k;
        invalidate();
    }

    public void setGradient (boolean k) {
        this.gradient = k;
        invalidate();
    }

    public void setMore (boolean k) {
        this.more = k;
        invalidate();
    }

    public void setNone (boolean k) {
        this.none = k;
        invalidate();
    }

    public void setSelect (boolean k) {
        this.selected = k;
        invalidate();
    }

    public void setStroke (boolean k) {
        this.stroke = k;
        invalidate();
    }

    public void setStrokeColor (int k) {
        this.strokeColor = k;
        invalidate();
    }

    public void setStrokeWidth (float k) {
        this.strokeWidth = k;
        invalidate();
    }

    /**
     * Only these two constructors exist, so the view is always created with an AttributeSet, as
     * layout inflation supplies.
     */
    public ColorView (Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ColorView (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Decoding and blurring happen once here on the constructing thread, so blur mode never
        // decodes inside onDraw.
        bitmap = AdUtils.fastBlur(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_select_pic), 1, false);
    }
}
