/*
 * Parses SVG bytes with AndroidSVG, renders the document into a bitmap the size of the view, and
 * draws that bitmap itself in onDraw, placed according to svgScaleType. A tint in svgColor is
 * applied by injecting CSS that forces fill and stroke; if that is unavailable, an SRC_IN filter
 * on the drawing paint is used instead. Rendering needs both a document and a laid-out size, so a
 * load before layout only stores the document, and onSizeChanged renders it later. Each size or
 * colour change renders a fresh bitmap. Detaching drops the document and the bitmap, so content
 * must be loaded again after reattaching.
 */
package com.welrovan.cmnwidgetsdk.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.createBitmap
import java.io.ByteArrayInputStream
import kotlin.text.trimIndent
import com.caverock.androidsvg.SVG as SvgParser
import com.caverock.androidsvg.SVGParseException as SvgParseException

class ShapeSvgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Parsed document: null until a load succeeds, after a failed load and after detaching.
     * renderSvg does nothing while it is null.
     */
    private var svgDocument: SvgParser? = null
    /**
     * Bitmap from the last renderSvg. onDraw draws it instead of the ImageView drawable, and it is
     * recycled on detach.
     */
    private var cachedBitmap: Bitmap? = null
    /**
     * Draws cachedBitmap in onDraw. renderSvg clears its colour filter each time and sets one only
     * as the tint fallback.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        isFilterBitmap = true
    }
    private val matrix = android.graphics.Matrix()
    /**
     * Name bound by loadSvgFromBytes and cleared on detach.
     */
    public var currentSvgFile: String? = null
        private set

    /**
     * Setting this re-renders at once, so the CSS tint or fallback filter follows the new value. 0
     * (transparent) means no tint.
     */
    var svgColor: Int = 0
        public set(value) {
            field = value
            renderSvg()
        }

    /**
     * This only affects where onDraw places the bitmap, so a relayout and redraw suffice without
     * re-rendering.
     */
    var svgScaleType: ScaleType = ScaleType.FIT_CENTER
        public set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * Parse errors are logged and leave svgDocument null without rethrowing. cachedBitmap is not
     * touched, so the last rendered bitmap keeps being drawn.
     */
    fun loadSvgFromStream(inputStream: ByteArrayInputStream?) {
        try {
            svgDocument = SvgParser.getFromInputStream(inputStream)
            renderSvg()
        } catch (e: SvgParseException) {
            e.printStackTrace()
            Log.e("ShapeSvgView", "loadSvgFromStream failed: ${e.message}")
            svgDocument = null
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("ShapeSvgView", "loadSvgFromStream failed: ${e.message}")
            svgDocument = null
        }
    }

    /**
     * 从 ByteArray 加载 SVG 并绑定文件名。
     */
    fun loadSvgFromBytes(svgBytes: ByteArray, svgFile: String?) {
        try {
            ByteArrayInputStream(svgBytes).use { inputStream ->
                loadSvgFromStream(inputStream)
                // Assigned inside use, after the stream has been parsed; the stream is closed when
                // the block ends.
                currentSvgFile = svgFile
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("ShapeSvgView", "loadSvgFromBytes failed: ${e.message}")
        }
    }

    /**
     * Sets svgColor, which re-renders with the CSS tint, and also sets an SRC_IN filter on the
     * ImageView itself. Transparent clears that filter instead.
     */
    fun applyColorFilter(color: Int) {
        svgColor = color
        if (color != Color.TRANSPARENT) {
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        } else {
            clearColorFilter()
        }
    }

    public fun renderSvg() {
        // Before layout, width and height are 0, so nothing is rendered here. onSizeChanged calls
        // this again once a size exists.
        val doc = svgDocument ?: return
        if (width <= 0 || height <= 0) return

        // Each call creates a new ARGB_8888 bitmap at view size. For example, a 200×100 view gives
        // a bitmap of 4 bytes per pixel, 80,000 bytes.
        val bmp = createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)

        // Sizing the document to the view makes the SVG render to fill the bitmap.
        doc.setDocumentWidth(width.toFloat())
        doc.setDocumentHeight(height.toFloat())
        // Reset so that a fallback tint from a previous render does not carry over when the CSS
        // route works or no tint is set.
        paint.colorFilter = null

        if (svgColor != Color.TRANSPARENT) {
            try {
                val alpha = Color.alpha(svgColor)
                val red = Color.red(svgColor)
                val green = Color.green(svgColor)
                val blue = Color.blue(svgColor)

                // CSS rgba wants alpha in 0..1: alpha 255 gives 1.0, and alpha 128 gives about
                // 0.502.
                val alphaFloat = alpha / 255.0

                // The universal selector with !important overrides the fill and stroke of every
                // element, so the shape becomes one flat colour.
                val css =
                    """
                            * {
                                fill: rgba($red, $green, $blue, $alphaFloat) !important;
                                stroke: rgba($red, $green, $blue, $alphaFloat) !important;
                            }
                        """.trimIndent()

                // The CSS is applied by reflection, trying a setDocumentCSS method first and then
                // a documentCSS field. If neither exists, the tint falls back to an SRC_IN filter
                // on the paint that draws the bitmap.
                try {
                    SvgParser::class.java.getMethod("setDocumentCSS", String::class.java)
                        .invoke(doc, css)
                } catch (noMethod: NoSuchMethodException) {
                    try {
                        SvgParser::class.java.getField("documentCSS").set(doc, css)
                    } catch (noField: NoSuchFieldException) {
                        Log.e("ShapeSvgView", "documentCSS not available, using color filter instead")
                        val paint = Paint().apply {
                            colorFilter = PorterDuffColorFilter(svgColor, PorterDuff.Mode.SRC_IN)
                        }
                        this.paint.colorFilter = paint.colorFilter
                    }
                }
            } catch (e: Exception) {
                Log.e("ShapeSvgView", "Failed to set SVG color via CSS: ${e.message}")
                // Any other failure falls back to an SRC_IN filter on the paint that draws the bitmap.
                paint.colorFilter = PorterDuffColorFilter(svgColor, PorterDuff.Mode.SRC_IN)
            }
        } else {
            // With no tint, this also drops any view-level filter set earlier by applyColorFilter.
            clearColorFilter()
        }

        // Rendered only after the CSS or paint filter is set, so the tint is either in the bitmap
        // or applied when the bitmap is drawn.
        doc.renderToCanvas(canvas)

        cachedBitmap = bmp
        // Also stored as the ImageView drawable, although onDraw draws cachedBitmap and returns
        // before super.onDraw.
        setImageBitmap(bmp)
    }

    /**
     * The bitmap normally matches the view, giving scale 1. Otherwise, take a 100×50 bitmap in a
     * 200×200 view: FIT_START gives Rect(0, 0, 200, 100), FIT_CENTER scales by min(2, 4) = 2 to
     * Rect(0, 50, 200, 150), FIT_END gives Rect(0, 100, 200, 200), CENTER_CROP scales by max = 4
     * to Rect(-100, 0, 300, 200), and CENTER gives Rect(50, 75, 150, 125).
     */
    override fun onDraw(canvas: Canvas) {
        cachedBitmap?.let { bitmap ->
            val src = Rect(0, 0, bitmap.width, bitmap.height)
            val w = src.width().toFloat()
            val h = src.height().toFloat()
            val cw = width.toFloat()
            val ch = height.toFloat()

            // Guards the divisions by the bitmap size.
            val dst = if (w <= 0 || h <= 0) {
                Rect(0, 0, width, height)
            } else {
                when (svgScaleType) {
                    ScaleType.FIT_XY -> Rect(0, 0, width, height)

                    ScaleType.FIT_START -> {
                        val scale = minOf(cw / w, ch / h)
                        Rect(0, 0, (w * scale).toInt(), (h * scale).toInt())
                    }

                    ScaleType.FIT_END -> {
                        val scale = minOf(cw / w, ch / h)
                        val sw = w * scale
                        val sh = h * scale
                        Rect((cw - sw).toInt(), (ch - sh).toInt(), (cw - sw + sw).toInt(), (ch - sh + sh).toInt())
                    }

                    ScaleType.FIT_CENTER -> {
                        val scale = minOf(cw / w, ch / h)
                        val sw = w * scale
                        val sh = h * scale
                        val left = (cw - sw) / 2f
                        val top = (ch - sh) / 2f
                        Rect(left.toInt(), top.toInt(), (left + sw).toInt(), (top + sh).toInt())
                    }

                    // Computed exactly like FIT_CENTER, so it also scales up a smaller bitmap.
                    ScaleType.CENTER_INSIDE -> {
                        val scale = minOf(cw / w, ch / h)
                        val sw = w * scale
                        val sh = h * scale
                        val left = (cw - sw) / 2f
                        val top = (ch - sh) / 2f
                        Rect(left.toInt(), top.toInt(), (left + sw).toInt(), (top + sh).toInt())
                    }

                    ScaleType.CENTER_CROP -> {
                        val scale = maxOf(cw / w, ch / h)
                        val sw = w * scale
                        val sh = h * scale
                        val left = (cw - sw) / 2f
                        val top = (ch - sh) / 2f
                        Rect(left.toInt(), top.toInt(), (left + sw).toInt(), (top + sh).toInt())
                    }

                    ScaleType.CENTER -> {
                        val left = (cw - w) / 2f
                        val top = (ch - h) / 2f
                        Rect(left.toInt(), top.toInt(), (left + w).toInt(), (top + h).toInt())
                    }
                    else -> Rect(0, 0, width, height)
                }
            }
            // Drawn with paint so the fallback tint applies. Returning skips super.onDraw, so the
            // same image is not drawn twice.
            canvas.drawBitmap(bitmap, src, dst, paint)
            return
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Re-renders at the new size. Before any document is loaded, there is nothing to render.
        if (svgDocument != null) {
            renderSvg()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // With the document dropped, onSizeChanged no longer renders anything after reattaching
        // until a new load.
        svgDocument = null
        cachedBitmap?.recycle()
        cachedBitmap = null
        setImageDrawable(null)
        currentSvgFile = null
        clearColorFilter()
    }

}
