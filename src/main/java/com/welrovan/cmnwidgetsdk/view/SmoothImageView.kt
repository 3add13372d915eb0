/*
 * Image view that clips its background and content to a rounded outline whose corners can be
 * smoothed, or to a circle. Attributes or setters set the radius, smoothing and an anti-alias
 * mode. Each change marks the cached clip path dirty and invalidates, and draw rebuilds the path
 * lazily from the current size before clipping. A radius of 0 draws as a plain ImageView. The
 * anti-alias mode switches to a software layer and, for a bitmap background, masks it with the
 * filled path instead of relying on clipping alone.
 */
package com.welrovan.cmnwidgetsdk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import com.welrovan.cmnwidgetsdk.R
import kotlin.ranges.coerceIn
import unnamed.SmoothCorner
import unnamed.CornerParams
import unnamed.RadiusOutlineProvider

@Keep
class SmoothImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Used only for the masked bitmap background in anti-alias mode.
     */
    private val pathPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    /**
     * Adds anti-aliasing and bitmap filtering to the clipped drawing.
     */
    private val drawFilter =
        PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val clipPath = Path()
    private val boundsRect = RectF()
    private val srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    private var circleShape = false
    private var cornerRadius = 0
    /**
     * Kept in 0..1 by init and setCornerSmoothing.
     */
    private var cornerSmoothing = DEFAULT_CORNER_SMOOTHING
    private var smoothAntiAlias = false
    /**
     * Set by every change to size, radius, circle mode or smoothing; cleared only by
     * rebuildPathIfNeeded.
     */
    private var pathDirty = true

    init {
        if (attrs != null) {
            // The radius is read as pixels. Smoothing is clamped, so 1.5 in XML becomes 1.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.SmoothImageView, defStyleAttr, 0)
            try {
                cornerRadius = ta.getDimensionPixelSize(R.styleable.SmoothImageView_siv_cornerRadius, 0)
                cornerSmoothing =
                    ta.getFloat(R.styleable.SmoothImageView_siv_smoothing, DEFAULT_CORNER_SMOOTHING)
                        .coerceIn(0f, 1f)
                smoothAntiAlias =
                    ta.getBoolean(R.styleable.SmoothImageView_siv_smoothAntiAlias, false)
            } finally {
                ta.recycle()
            }
        }
        applyLayerType()
        outlineProvider = RadiusOutlineProvider(3, this)
    }

    /**
     * Uses a software layer only when anti-aliasing is on and there is a corner to draw; otherwise
     * no layer.
     */
    private fun applyLayerType() {
        if (smoothAntiAlias && effectiveRadius() > 0) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        } else {
            setLayerType(LAYER_TYPE_NONE, null)
        }
    }

    /**
     * In circle mode this is half the shorter side, so 120×80 gives 40. It is 0 before layout,
     * which makes draw skip clipping.
     */
    fun effectiveRadius(): Int = when {
        circleShape -> {
            val min = minOf(width, height)
            if (min > 0) min / 2 else 0
        }
        else -> cornerRadius
    }

    private fun rebuildPathIfNeeded() {
        if (!pathDirty) return
        boundsRect.set(0f, 0f, width.toFloat(), height.toFloat())
        val radius = effectiveRadius().toFloat()
        val smoothing = cornerSmoothing
        clipPath.reset()
        // With radius 0, every quadTo control point and end point falls on a bounds corner, so the
        // path is the bounds rectangle.
        if (radius <= 0f) {
            // Plain rounded rectangle built from quadratic corners
            clipPath.reset()
            val left = boundsRect.left
            val right = boundsRect.right
            val top = boundsRect.top
            val bottom = boundsRect.bottom
            val innerTop = top + radius
            val innerLeft = left + radius
            clipPath.moveTo(left, innerTop)
            clipPath.quadTo(left, top, innerLeft, top)
            val innerRight = right - radius
            clipPath.lineTo(innerRight, top)
            clipPath.quadTo(right, top, right, innerTop)
            val innerBottom = bottom - radius
            clipPath.lineTo(right, innerBottom)
            clipPath.quadTo(right, bottom, innerRight, bottom)
            clipPath.lineTo(innerLeft, bottom)
            clipPath.quadTo(left, bottom, left, innerBottom)
            clipPath.close()
        } else {
            // Smooth corners: each corner is bezier + arc + bezier
            val left = boundsRect.left
            val right = boundsRect.right
            val top = boundsRect.top
            val bottom = boundsRect.bottom
            // The radius is capped at half the shorter side, so 300×100 with radius 80 uses 50.
            val halfMinSide = Math.min(right - left, bottom - top) / 2f
            val clampedRadius = Math.max(0f, Math.min(radius, halfMinSide))
            val clampedSmoothing = Math.max(0f, Math.min(1f, smoothing))
            val fullLength = (clampedSmoothing + 1f) * clampedRadius
            var usedSmoothing = 0f
            val cornerLength: Float
            if (clampedRadius > 0f) {
                // Smoothing is lowered so that the corner length (1 + s) × r fits in half the
                // shorter side. In a 100×100 view with radius 40, s is capped at 50/40 − 1 = 0.25,
                // and cornerLength = min(80, 50) = 50.
                val maxSmoothing = halfMinSide / clampedRadius - 1f
                usedSmoothing = if (clampedSmoothing > maxSmoothing) Math.max(0f, maxSmoothing) else clampedSmoothing
                cornerLength = Math.min(fullLength, halfMinSide)
            } else {
                cornerLength = 0f
            }
            // Smoothing 0 keeps a full 90° arc. Smoothing 1 leaves no arc, so the corner is made
            // entirely of curve segments.
            val arcDegrees = (1f - usedSmoothing) * 90f
            val arcDegreesD = arcDegrees.toDouble()
            val arcSin = Math.sin(Math.toRadians(arcDegreesD / 2.0))
            val radiusD = clampedRadius.toDouble()
            // Chord of the arc. At 90° it equals the radius, for example 40.
            val arcSectionLength = (Math.sqrt(2.0) * (arcSin * radiusD)).toFloat()
            val tangentLength = (Math.tan(Math.toRadians((90.0 - arcDegreesD) / 2.0) / 2.0) * radiusD).toFloat()
            val smoothAngle = Math.toRadians(usedSmoothing * 45.0)
            val lengthC = (Math.cos(smoothAngle) * tangentLength).toFloat()
            val lengthD = (Math.tan(smoothAngle) * lengthC).toFloat()
            // The corner length left after the arc and the C and D lengths is split into B and A =
            // 2B. For a 200×200 view with radius 40 and smoothing 1: cornerLength is 80 and the
            // arc is 0. The tangent is about 16.57, C = D ≈ 11.72, B ≈ 18.86 and A ≈ 37.71.
            val lengthB = (cornerLength - arcSectionLength - lengthC - lengthD) / 3f
            val lengthA = lengthB * 2f
            val params = CornerParams(lengthA, lengthB, lengthC, lengthD, cornerLength, clampedRadius, arcDegrees)

            // The path runs clockwise from the left edge, starting cornerLength below the top,
            // through the top-left, top-right, bottom-right and bottom-left corners, with straight
            // edges between them. Each addSmoothCorner call gets the corner's inner point at
            // clampedRadius from both edges, an angle of 225, 315, 45 or 135, and points mirrored
            // from the first corner.
            val startY = top + cornerLength
            clipPath.moveTo(left, startY)
            val innerLeftX = left + clampedRadius
            val innerTopY = top + clampedRadius
            val edgeY1 = startY - lengthA
            val edgeY2 = edgeY1 - lengthB
            val startX = left + cornerLength
            val edgeX1 = startX - lengthA
            val edgeX2 = edgeX1 - lengthB
            SmoothCorner.addSmoothCorner(
                clipPath, params, innerLeftX, innerTopY, 225f,
                left, edgeY1, left, edgeY2, left + lengthD, edgeY2 - lengthC,
                edgeX2, top, edgeX1, top, startX, top
            )
            val endX = right - cornerLength
            clipPath.lineTo(endX, top)
            val innerRightX = right - clampedRadius
            val farX1 = endX + lengthA
            val farX2 = farX1 + lengthB
            SmoothCorner.addSmoothCorner(
                clipPath, params, innerRightX, innerTopY, 315f,
                farX1, top, farX2, top, farX2 + lengthC, top + lengthD,
                right, edgeY2, right, edgeY1, right, startY
            )
            val endY = bottom - cornerLength
            clipPath.lineTo(right, endY)
            val farY1 = endY + lengthA
            val farY2 = farY1 + lengthB
            val innerBottomY = bottom - clampedRadius
            SmoothCorner.addSmoothCorner(
                clipPath, params, innerRightX, innerBottomY, 45f,
                right, farY1, right, farY2, right - lengthD, farY2 + lengthC,
                farX2, bottom, farX1, bottom, endX, bottom
            )
            clipPath.lineTo(startX, bottom)
            SmoothCorner.addSmoothCorner(
                clipPath, params, innerLeftX, innerBottomY, 135f,
                edgeX1, bottom, edgeX2, bottom, edgeX2 - lengthC, bottom - lengthD,
                left, farY2, left, farY1, left, endY
            )
            clipPath.lineTo(left, startY)
            clipPath.close()
        }
        pathDirty = false
    }

    override fun draw(canvas: Canvas) {
        // There is no clipping at radius 0, so neither the path nor the draw filter is touched.
        if (effectiveRadius() <= 0) {
            super.draw(canvas)
            return
        }
        // Rebuilt at most once per change, from the current width and height.
        rebuildPathIfNeeded()
        canvas.drawFilter = drawFilter

        val bkg = background

        if (smoothAntiAlias) {
            // The path is filled, then the bitmap is drawn SRC_IN into the bounds so that only
            // pixels under the anti-aliased path remain. The view is then drawn clipped as well,
            // which draws the background again inside the clip.
            if (bkg is BitmapDrawable) {
                val bitmap = bkg.bitmap
                pathPaint.reset()
                canvas.drawPath(clipPath, pathPaint)
                pathPaint.xfermode = srcInXfermode
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, null, boundsRect, pathPaint)
                }
                pathPaint.xfermode = null
                canvas.save()
                canvas.clipPath(clipPath)
                super.draw(canvas)
                canvas.restore()
            } else {
                canvas.save()
                canvas.clipPath(clipPath)
                super.draw(canvas)
                canvas.restore()
            }
        } else {
            canvas.save()
            canvas.clipPath(clipPath)
            super.draw(canvas)
            canvas.restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The circle radius, the path and the layer type depend on the size.
        pathDirty = true
        applyLayerType()
    }

    /**
     * Circle mode stays on until setCornerRadius is called, and the radius then follows the view
     * size.
     */
    fun setCircleShape() {
        if (!circleShape) {
            circleShape = true
            pathDirty = true
            applyLayerType()
            invalidate()
        }
    }

    fun setCornerRadius(radius: Int) {
        // Any call in circle mode leaves that mode, even with an unchanged radius.
        if (cornerRadius != radius || circleShape) {
            cornerRadius = radius
            circleShape = false
            pathDirty = true
            applyLayerType()
            invalidate()
        }
    }

    fun setCornerSmoothing(s: Float) {
        // Values outside 0..1 are clamped, so −0.2 becomes 0. The layer type does not depend on
        // smoothing, so only the path is marked dirty.
        val v = s.coerceIn(0f, 1f)
        if (cornerSmoothing != v) {
            cornerSmoothing = v
            pathDirty = true
            invalidate()
        }
    }

    fun setSmoothAntiAlias(enabled: Boolean) {
        // The path does not depend on this flag, so it stays cached; only the layer type and the
        // drawing mode change.
        if (smoothAntiAlias != enabled) {
            smoothAntiAlias = enabled
            applyLayerType()
            invalidate()
        }
    }

    companion object {
        /**
         * 1 is the strongest smoothing, leaving no circular arc in the corners.
         */
        private const val DEFAULT_CORNER_SMOOTHING = 1.0f
    }
}
