/*
 * Draws the current drawable as a circle that fills the smaller side of the view. onMeasure stores
 * the diameter in max and half of it in radius, so a measure pass must run before onDraw gives a
 * visible circle. Each draw renders the drawable into a new ARGB bitmap and wraps it in a clamped
 * BitmapShader. The shader is scaled so the bitmap's shorter side equals the diameter, then fills
 * a circle centred in the view.
 */
package com.collection.dalnorio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.Objects;

/**
 * Create a Circular Image view
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * Half the diameter by integer division, set in onMeasure; for a 101-pixel side, max is 101
     * and radius is 50.
     */
    public int radius;
    public Paint paint;
    public BitmapShader shader;
    public Matrix matrix;
    public Bitmap bitmap;
    public int measuredHeight;
    /**
     * Diameter, the smaller of the measured width and height; it stays 0 until the first measure.
     */
    public int max;

    public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        /*属于我们自己的绘制部分*/

        //先判断当前设置的Drawable是否为空
        if (getDrawable() == null) {
            return;
        }
        // 获取Drawable对象
        Drawable drawable = getDrawable();

        Objects.toString(drawable);
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
            // 把Drawable绘制到一个新的Bitmap上
            int intrinsicWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(max, 1);
            int intrinsicHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(max, 1);
            // A drawable without an intrinsic size (-1), such as a colour, is drawn at the diameter,
            // at least 1, since Bitmap.createBitmap throws for a size of 0 or less.
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            // This canvas draws into the new bitmap, so the drawable below is copied into it.
            Canvas canvas1 = new Canvas(bitmap);
            // Bounds cover the whole bitmap, so the drawable is stretched to fill it and not drawn
            // at stale bounds.
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            drawable.draw(canvas1);
            //初始化shader
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            //计算缩放比例
            matrix = new Matrix();
            paint = new Paint();
            // Scaling by the shorter side makes it exactly the diameter. A 200x300 bitmap with max
            // 100 gives bitmapSize 200 and scale 0.5, so the 200 side becomes 100.
            int bitmapSize = Math.min(bitmap.getHeight(), bitmap.getWidth());
            float scale = (max * 1.0f / bitmapSize);
            //给matrix设置缩放比例
            matrix.setScale(scale, scale);
            //给shader设置缩放比例
            shader.setLocalMatrix(matrix);
            // The circle is filled with the scaled image only because the paint carries this
            // shader.
            paint.setShader(shader);
        }

        //绘制圆形
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, radius, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size is read only after the superclass has set it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //测量后的高度
        measuredHeight = getMeasuredHeight();
        int width = getMeasuredWidth();
        //取最小值作为直径
        max = Math.min(measuredHeight, width);
        // An odd diameter loses half a pixel here; for 99, radius is 49.
        radius = max / 2;
    }
}
