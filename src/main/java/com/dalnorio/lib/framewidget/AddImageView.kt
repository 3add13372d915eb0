/*
 * Image view that draws a fixed 32 dp frame bitmap centered over its normal content while drawAdd
 * is set. The bitmap and its bounds are made once at construction and reused on every draw.
 */
package com.dalnorio.lib.framewidget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.r.launcher.cool.R
import unnamed.BitmapUtils

class AddImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {

    private val frameBitmap: Bitmap
    private val frameBounds: Rect
    var drawAdd = false

    init {
        // The 32 is scaled by the system display density, so at density 2.0 the frame is 64 by 64
        // px.
        frameBitmap = BitmapUtils.drawableToBitmap(
            resources.getDrawable(R.drawable.add_photo_frame, null)!!,
            (Resources.getSystem().displayMetrics.density * 32.0f).toInt(),
            (32.0f * Resources.getSystem().displayMetrics.density).toInt()
        )
        frameBounds = Rect(
            0,
            0,
            frameBitmap!!.width,
            frameBitmap!!.height
        )
        Paint().also {
            it.color = -0x77010000
        }
        // Starts true. Setting it to false hides the frame on the next redraw, but the property
        // does not request that redraw itself.
        drawAdd = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawAdd) {
            canvas.save()
            // Integer centering: a 200 px wide view with a 64 px frame gives left = 68.
            val left = (width - frameBounds.width()) / 2
            val top = (height - frameBounds.height()) / 2
            canvas.translate(left.toFloat(), top.toFloat())
            canvas.drawBitmap(frameBitmap, null, frameBounds, null)
            canvas.restore()
        }
    }
}
