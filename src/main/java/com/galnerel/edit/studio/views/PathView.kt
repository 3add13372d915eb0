/*
 * Draws a filled, anti-aliased shape, white by default, over the image view's own content. A
 * caller hands in a path through setPath. On the next draw that path is scaled from a 100-unit
 * space into a square no larger than half the view's width or 60 dp, then centred. The result is
 * cached in drawPath until the path or the view size changes.
 */
package com.galnerel.edit.studio.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PathView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    val paint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        isAntiAlias = true
    }

    private var path: Path = Path()
    var drawPath: Path? = null
    val pathMatrix: Matrix = Matrix()

    init {
        // Without this the view may skip draw, and the shape would never appear.
        setWillNotDraw(false)
    }

    fun setPath(path: Path) {
        this.path = path
        // Clearing the cache makes the next draw rebuild the scaled copy from the new path.
        drawPath = null
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size changes both the scale and the centring, so the cached copy is dropped.
        drawPath = null
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val maxSize = 60 * Resources.getSystem().displayMetrics.density
        val maxWidth = width * 0.5f
        // Example: a width of 400 px at density 3 gives min(200, 180) = 180 px, so the scale is
        // 1.8.
        val size = maxWidth.coerceAtMost(maxSize)
        val path = Path()
        if (drawPath == null) {
            // Source path is in a 100x100 space; scale it to size and center it horizontally and vertically
            pathMatrix.apply {
                reset()
                val scale = size / 100f
                postScale(scale, scale)
                // The horizontal offset uses width and the vertical offset uses height.
                postTranslate((width - size) / 2f, (height - size) / 2f)
            }
            path.addPath(this.path, pathMatrix)
            drawPath = path
        }
        canvas.drawPath(drawPath!!, paint)
    }
}
