/*
 * Draws a rounded-rectangle backdrop for a FrameLayout, with corners taken from the
 * widget_background_corner dimension. With no background set, dispatchDraw fills the rounded rect
 * with a vertical gradient from startColor to endColor before the children are drawn. With a
 * background set, draw either masks a bitmap to the rounded rect or clips the whole draw to it.
 * setBackgroundDrawable picks which of these paths runs, and the cached gradient is dropped on
 * size, color or background-cleared changes so the next dispatchDraw rebuilds it. The single
 * Paint, RectF and Path are reused by both draw paths instead of being allocated per frame.
 */
package com.r.launcher.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.r.launcher.cool.R;


public class OSWidgetContainer extends FrameLayout {
    /**
     * Shared by both draw paths; draw() resets it in the background case, which also drops the
     * gradient shader, so that shader must be set again before the gradient path can reuse the
     * paint.
     */
    public final Paint paint = new Paint(5);
    public final RectF rect = new RectF();
    public final Path path = new Path();
    public Drawable background;
    /**
     * Pixel radius for both the x and y corner of every rounded rect drawn here.
     */
    public int cornerRadius;
    public int startColor = Color.RED;
    public int endColor = Color.YELLOW;
    /**
     * Cached shader; null means dispatchDraw must build a new one from the current width, height
     * and colors.
     */
    public LinearGradient gradient;
    /**
     * Clears no flags and sets anti-alias and bitmap filtering on the canvas while a background is
     * drawn, smoothing the rounded edge and the scaled bitmap.
     */
    public PaintFlagsDrawFilter drawFilter;
    /**
     * SRC_IN keeps the source only where the destination already has pixels, so the bitmap
     * survives only inside the rounded path painted just before it.
     */
    public PorterDuffXfermode xfermode;

    public OSWidgetContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawingState();
    }

    public OSWidgetContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawingState();
    }

    /**
     * Called by both constructors, so the radius, filter and mode exist before the first draw.
     */
    public final void initDrawingState() {
        cornerRadius = getResources().getDimensionPixelSize(R.dimen.widget_background_corner);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final void dispatchDraw(@NonNull Canvas canvas) {
        // The gradient is drawn only when no background drawable is set; otherwise draw() handles
        // the backdrop.
        if (background == null) {
            final LinearGradient gradient = this.gradient;
            final Paint paint = this.paint;
            // The gradient is built from the current size and colors, and is cleared whenever
            // either changes so the next draw rebuilds it.
            if (gradient == null) {
                // A vertical line down the horizontal center, e.g. for 200 x 100 px from (100, 0)
                // to (100, 100), with startColor at the top and endColor at the bottom; CLAMP
                // repeats the end colors outside that span.
                this.gradient = new LinearGradient(getWidth() / 2.0f, 0, getWidth() / 2.0f, getHeight(), startColor, endColor, Shader.TileMode.CLAMP);
                paint.setShader(this.gradient);
            }
            final RectF rect = this.rect;
            rect.top = 0;
            rect.left = 0;
            rect.right = getWidth();
            rect.bottom = getHeight();
            final float cornerRadius = this.cornerRadius;
            final Path path = this.path;
            path.reset();
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            // Drawn before super.dispatchDraw, so the children paint on top of the gradient.
            canvas.drawPath(path, paint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        if (background != null) {
            final RectF bounds = rect;
            bounds.top = 0;
            bounds.left = 0;
            bounds.right = getWidth();
            bounds.bottom = getHeight();
            final Paint paint = this.paint;
            // Clears the shader and any xfermode left by an earlier frame, so the path below is
            // filled with the default opaque paint and acts as the mask.
            paint.reset();
            canvas.setDrawFilter(drawFilter);
            final float cornerRadius = this.cornerRadius;
            final Path path = this.path;
            path.reset();
            path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            if (background instanceof BitmapDrawable) {
                // 绘制圆角path
                canvas.drawPath(path, paint);
                // Set only after the path is drawn; drawing the path with SRC_IN onto an empty
                // layer would leave nothing to mask against.
                paint.setXfermode(xfermode);
                // 图片填充一个rect，再被之前填充好的path裁剪（paint的填充模式设为裁剪）
                canvas.drawBitmap(((BitmapDrawable) background).getBitmap(), null, bounds, paint);
                // The platform background was set to null for bitmaps, so super.draw draws only
                // the children here, not the bitmap again.
                super.draw(canvas);
            } else {
                // 设置画布的裁剪区域
                canvas.clipPath(path);
                // The clip stays on the canvas for super.draw, so the platform-drawn background
                // and the children are both cut to the rounded corners.
                super.draw(canvas);
            }
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable newBackground) {
        // Cleared first so a bitmap is drawn only by the masked path in draw(), never also by the
        // View as a square background.
        super.setBackgroundDrawable(null);
        if (newBackground != null) {
            if (newBackground instanceof BitmapDrawable) {
                // A FrameLayout with no platform background can skip draw() and go straight to
                // dispatchDraw; this makes draw() run so the bitmap gets painted.
                setWillNotDraw(false);
                background = newBackground;
                // The software layer gives the view its own offscreen buffer, so SRC_IN composites
                // the bitmap against the rounded path rather than against whatever lies behind the
                // view.
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            } else {
                background = newBackground;
                // A non-bitmap drawable stays a normal View background, which draw() clips to the
                // rounded path.
                super.setBackgroundDrawable(newBackground);
            }
        } else {
            // Returns to the gradient path: the shader is rebuilt because draw() reset the paint,
            // the xfermode is removed, and the view stops using a separate layer.
            background = null;
            gradient = null;
            paint.setXfermode(null);
            setLayerType(LAYER_TYPE_NONE, null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient's endpoints depend on width and height, so a new size needs a new shader.
        gradient = null;
    }

    /**
     * The new color is used when the next dispatchDraw rebuilds the gradient.
     */
    public void setEndColor(int endColor) {
        this.endColor = endColor;
        gradient = null;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        gradient = null;
    }
}
