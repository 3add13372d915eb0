/*
 * Fits the largest square that the padding allows, centres it, and fills both halves with equal
 * pie wedges laid clockwise. The top list starts at the left edge and the bottom list at the right
 * edge. Setting either list does not redraw the view.
 */
package com.android.customization.model.color

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The tile of a colour group: a circle whose upper half is split among [colorsTop] and whose lower
 * half is split among [colorsBottom].
 */
class CircleColorGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var colorsTop: List<Int> = emptyList()
    var colorsBottom: List<Int> = emptyList()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The diameter is the smaller padded side: 100 by 60 with no padding gives 60.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        if (size <= 0) return
        // The leftover width is split evenly: 40 spare becomes 20 on each side.
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f
        oval.set(left, top, left + size, top + size)
        // Canvas angles run clockwise from three o'clock, so 180 to 360 covers the top and 0 to
        // 180 the bottom.
        drawHalf(canvas, colorsTop, 180f)
        drawHalf(canvas, colorsBottom, 0f)
    }

    private fun drawHalf(canvas: Canvas, colors: List<Int>, start: Float) {
        if (colors.isEmpty()) return
        // Three colours give 60-degree wedges; an empty list leaves that half blank.
        val sweep = 180f / colors.size
        colors.forEachIndexed { i, color ->
            paint.color = color
            canvas.drawArc(oval, start + i * sweep, sweep, true, paint)
        }
    }
}
