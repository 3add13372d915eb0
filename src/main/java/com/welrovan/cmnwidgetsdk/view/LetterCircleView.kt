package com.welrovan.cmnwidgetsdk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

/**
 * A widget's "LetterCircle": one letter (or short word) centred on a filled circle. The host's
 * carousel swaps the letter from time to time through [showLetter].
 */
class LetterCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    var letter: String = ""
        private set

    init {
        circlePaint.color = Color.TRANSPARENT
        textPaint.color = Color.WHITE
    }

    /** Sets the colours and typeface and shows [initialChar]. */
    fun configure(textColor: Int, accentColor: Int, typeface: Typeface?, initialChar: String) {
        showLetter(textColor, accentColor, typeface, initialChar)
    }

    /** Shows [text] in [letterColor] on a circle of [circleColor]; a null typeface keeps the default. */
    fun showLetter(letterColor: Int, circleColor: Int, typeface: Typeface?, text: String) {
        textPaint.color = letterColor
        circlePaint.color = circleColor
        textPaint.typeface = typeface ?: Typeface.DEFAULT
        letter = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        if (w <= 0 || h <= 0) return
        val cx = paddingLeft + w / 2f
        val cy = paddingTop + h / 2f
        val radius = minOf(w, h) / 2f
        canvas.drawCircle(cx, cy, radius, circlePaint)
        if (letter.isNotEmpty()) {
            // The text fills about half the circle's height; longer words shrink to fit its width.
            textPaint.textSize = radius
            val textWidth = textPaint.measureText(letter)
            if (textWidth > radius * 1.6f) {
                textPaint.textSize = radius * radius * 1.6f / textWidth
            }
            val baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(letter, cx, baseline, textPaint)
        }
    }
}
