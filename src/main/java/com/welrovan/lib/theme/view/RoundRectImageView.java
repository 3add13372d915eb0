/*
 * Draws the ImageView's drawable clipped to a rounded rectangle whose corner radius comes from a
 * dimension resource, or from the fixed defaults when the radius is 0. When the static
 * UiUtils.clipEnabled flag is off, drawing falls back to the plain ImageView path. The clip path
 * is built lazily in onDraw and cached in clipPath. setRadius and onSizeChanged null it, so the
 * next clipped draw rebuilds it from the current radius and view size.
 */
package com.welrovan.lib.theme.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.r.launcher.cool.R;

import unnamed.UiUtils;

public class RoundRectImageView extends ImageView {

    public int radius = 14;

    public final int defaultRadiusStart = 14;
    public final int defaultRadiusEnd = 14;
    public final int defaultRadiusBottom = 14;
    /**
     * Cached clip outline in view coordinates; null means it is rebuilt on the next clipped draw.
     */
    public Path clipPath;

    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        radius = (int) context.getResources().getDimension(R.dimen.theme_card_round_corner);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if(!UiUtils.clipEnabled){
            super.onDraw(canvas);
            return;
        }
        final Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        final int intrinsicWidth = drawable.getIntrinsicWidth();
        final int intrinsicHeight = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size report -1, not 0, so they still reach the drawing
        // below.
        if (intrinsicWidth == 0 || intrinsicHeight == 0) {
            return;     // nothing to draw (empty bounds)
        }
        final Matrix matrix = getImageMatrix();
        // The drawable is drawn directly, with no clip and no translation, only when there is no
        // image matrix and the top padding is zero.
        if (matrix == null && getPaddingTop() == 0 && getPaddingTop() == 0) {
            drawable.draw(canvas);
        } else {
            // Recording the save count lets restoreToCount undo the clip, translation and matrix
            // in one step, so none of them leak into later drawing.
            final int saveCount = canvas.getSaveCount();
            canvas.save();

            // 裁剪成圆角形状
            if (clipPath == null) {
                // The path is built from the view size at the first clipped draw after a size or
                // radius change, and reused on later draws.
                clipPath = new Path();

                int radiusStart;
                int radiusEnd;
                int radiusBottom;
                if (radius != 0) {
                    radiusStart = radiusEnd = radiusBottom = radius;
                } else {
                    radiusStart = defaultRadiusStart;
                    radiusEnd = defaultRadiusEnd;
                    radiusBottom = defaultRadiusBottom;
                }

                int width = getWidth();
                int height = getHeight();

                int top = 0;
                int left = 0;

                // Each quadTo has its control point at a corner, so it rounds that corner. For a
                // 100 x 60 view with radius 14 the path runs from (14,0), curves to (0,14), goes
                // to (0,46), curves to (14,60), goes to (86,60), curves to (100,46), goes to
                // (100,14), curves to (86,0) and returns to (14,0).
                clipPath.reset();
                clipPath.moveTo(left + radiusStart, top);
                clipPath.quadTo(left, top, left, top + radiusStart);

                clipPath.lineTo(left, top + height - radiusBottom);
                clipPath.quadTo(left, top + height, left + radiusBottom, top + height);

                clipPath.lineTo(left + width - radiusBottom, top + height);
                clipPath.quadTo(left + width, top + height, left + width, top + height - radiusBottom);

                clipPath.lineTo(left + width, top + radiusEnd);
                clipPath.quadTo(left + width, top, left + width - radiusEnd, top);

                clipPath.lineTo(left + radiusStart, top);

                clipPath.close();
            }
            // The clip is set before the padding translation, so it follows the view's full bounds
            // rather than the padded area.
            canvas.clipPath(clipPath);
            // end 裁剪成圆角形状

            canvas.translate(getPaddingLeft(), getPaddingTop());
            if (matrix != null) {
                canvas.concat(matrix);
            }
            drawable.draw(canvas);

            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * 设置圆角半径
     *
     * @param radius 值为0时，则使用默认圆角值
     */
    public void setRadius(int radius) {
        this.radius = radius;
        clipPath = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cached path holds the old width and height, so a size change must discard it.
        clipPath = null;
    }
}
