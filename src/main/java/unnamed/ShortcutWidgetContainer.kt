/*
 * Lays out a launcher widget as a shortcut-style cell: a rounded content container above a title
 * row pinned to the bottom. The constructor inflates the layout and fills the shared sizes on
 * ShortcutStyleWidgetView once. It also gives the title a transparent placeholder icon so the text
 * sits where a shortcut label would. onMeasure splits the view into cells, derives the title
 * padding and the space under the container, then measures both children. onLayout pins the title
 * and, when bounds change, calls refreshContainerBackground to paint a rounded background bitmap.
 * The companion's canvas, paint and cell cache are shared by every instance.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.r.launcher.cool.R
import com.dalnorio.lib.base.ShortcutStyleWidgetView

import kotlin.ranges.coerceAtLeast

abstract class ShortcutWidgetContainer : WidgetBaseLayout {
    open lateinit var widgetContainer: FrameLayout
    /**
     * When set, this replaces the gradient in refreshContainerBackground.
     */
    var containerBackground: Drawable? = null
    /**
     * Corner radius in px for the container path; onMeasure reloads it from a dimen on every pass,
     * so a value set directly lasts only until the next measure.
     */
    var radius: Int = 0
    /**
     * When true, the final setPadding forces all padding to zero.
     */
    open var noPadding = false

    /**
     * Size last painted; when it matches the container's measured size, refreshContainerBackground
     * returns without drawing.
     */
    var lastContainerWidth = 0
    var lastContainerHeith = 0
    var titleVisible = true
    /**
     * -0x1 is opaque white in ARGB, so an unset gradient paints a plain white container.
     */
    var gradientStartColor = -0x1
    var gradientEndColor = -0x1
    val drawRoundRect = RectF()
    val path = Path()
    val widgetTitleView: TextView

    /**
     * Cell columns and rows the widget spans, recomputed in onMeasure and never below 1.
     */
    var cellX = 1
    var cellY = 1

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context)
            .inflate(R.layout.lib_base_widget_container, this, true)
        val p = context.resources
            .getDimension(R.dimen.lib_widget_container_padding).toInt()
        setPadding(p, p, p, p)
        widgetContainer = findViewById(R.id.lib_base_widget_container)
        widgetTitleView = findViewById(R.id.lib_widget_title)

        // These sizes and the placeholder bitmap are static, so only the first instance that finds
        // them unset computes them from its display metrics.
        if (ShortcutStyleWidgetView.blankBitmap == null) {
            if (ShortcutStyleWidgetView.bitmapSize <= 0) {
                val dm = resources.displayMetrics
                ShortcutStyleWidgetView.baseSize = DimenUtils.dpToPx(60f, dm)
                ShortcutStyleWidgetView.titleHeight = DimenUtils.dpToPx(80f, dm)
                ShortcutStyleWidgetView.bitmapSize = DimenUtils.dpToPx(48f, dm)
                ShortcutStyleWidgetView.horizontalPadding = DimenUtils.dpToPx(7f, dm)
                ShortcutStyleWidgetView.titleTextSize = Math.round(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 12f, dm
                    )
                ).toFloat()
                ShortcutStyleWidgetView.iconPadding = 8.0f
            }
            // An ALPHA_8 bitmap with nothing drawn is fully transparent, so the icon only reserves
            // bitmapSize of space.
            ShortcutStyleWidgetView.blankBitmap = Bitmap.createBitmap(
                ShortcutStyleWidgetView.bitmapSize,
                ShortcutStyleWidgetView.bitmapSize,
                Bitmap.Config.ALPHA_8
            )
        }

        val d = BitmapDrawable(context.resources, ShortcutStyleWidgetView.blankBitmap)
        // Sets bounds to 0,0,bitmapSize,bitmapSize; setCompoundDrawables uses the drawable's
        // existing bounds, so without this the placeholder would take no space.
        d.bounds[0, 0, ShortcutStyleWidgetView.bitmapSize] = ShortcutStyleWidgetView.bitmapSize

        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            widgetTitleView.setCompoundDrawables(null, d, null, null)
            widgetTitleView.compoundDrawablePadding = ShortcutStyleWidgetView.iconPadding.toInt()
        } else {
            widgetTitleView.setCompoundDrawables(d, null, null, null)
            widgetTitleView.compoundDrawablePadding = 0
        }

        widgetTitleView.text = title
        widgetTitleView.setTextColor(if (titleVisible) Color.TRANSPARENT else Color.WHITE)
        // titleVisible is still its initial true here, so the title ends up white. Hiding uses a
        // transparent color rather than visibility, so the title keeps its space.
        if (titleVisible) {
            widgetTitleView.setTextColor(ColorStateList.valueOf(Color.WHITE))
        } else {
            widgetTitleView.setTextColor(Color.TRANSPARENT)
        }

        widgetTitleView.setShadowLayer(0.0f, 0.0f, 0.0f, Color.TRANSPARENT)
    }

    /**
     * Must run after widgetContainer is measured, because Bitmap.createBitmap throws for a zero
     * width or height.
     */
    fun refreshContainerBackground() {
        val w = widgetContainer.measuredWidth
        val h = widgetContainer.measuredHeight
        if (lastContainerWidth == w && lastContainerHeith == h) {
            return
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // The canvas and paint are shared by all instances, so each branch sets the paint state it
        // relies on before drawing.
        scratchCanvas.setBitmap(bitmap)
        if (containerBackground != null) {
            scratchPaint.reset()
            scratchCanvas.drawFilter = drawFilter
            drawRoundRect[0f, 0f, w.toFloat()] = h.toFloat()
            DisplayScale.buildRoundRectPath(path, drawRoundRect, radius)
            // First the path is drawn with the reset paint. SRC_IN then keeps the bitmap only
            // where the path was drawn, which rounds its corners. The bitmap is stretched to the
            // full w by h rect.
            if (containerBackground is BitmapDrawable) {
                scratchCanvas.drawPath(path, scratchPaint)
                scratchPaint.xfermode = srcInXfermode
                scratchCanvas.drawBitmap(
                    (containerBackground as BitmapDrawable).bitmap, null, drawRoundRect,
                    scratchPaint
                )
            } else {
                // A non-bitmap drawable can't be masked through the paint, so the canvas is
                // clipped to the path and the drawable is sized to fill it.
                scratchCanvas.clipPath(path)
                containerBackground!!.setBounds(0, 0, w, h)
                containerBackground!!.draw(scratchCanvas)
            }
        } else {
            val wHalf = w.toFloat() / 2f
            // The shared paint may still carry SRC_IN from a bitmap background
            scratchPaint.xfermode = null
            // Vertical gradient down the horizontal center, from gradientStartColor at the top to
            // gradientEndColor at the bottom.
            scratchPaint.setShader(
                LinearGradient(
                    wHalf, 0f, wHalf, h.toFloat(),
                    gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP
                )
            )
            drawRoundRect[0f, 0f, w.toFloat()] = h.toFloat()
            DisplayScale.buildRoundRectPath(path, drawRoundRect, radius)
            scratchCanvas.drawPath(path, scratchPaint)
        }
        widgetContainer.background = BitmapDrawable(context.resources, bitmap)
    }

    /**
     * Both background-image methods do nothing if the layout has no lib_widget_background view.
     */
    open fun clearBackgroundImage() {
        val iv = findViewById<ImageView>(R.id.lib_widget_background)
        iv?.setImageBitmap(null)
    }

    open fun setBackgroundImage(shape: RoundedBitmapDrawable) {
        val iv = findViewById<ImageView>(R.id.lib_widget_background)
        iv?.setImageDrawable(shape)
    }

    open fun onCellSizeChanged(cellSize: Int) {}

    open val paddingHorizontal: Int
        get() = paddingLeft + paddingRight

    open val paddingVertical: Int
        get() = paddingTop + paddingBottom

    /**
     * Places the title across the full width and flush with the bottom, one measured title height
     * tall.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        widgetTitleView.layout(left, measuredHeight - widgetTitleView.measuredHeight, right, measuredHeight)
        if (changed) {
            refreshContainerBackground()
        }
    }

    /**
     * Both spec sizes are taken as the final size, whatever the mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
        radius = resources.getDimension(R.dimen.widget_background_corner).toInt()
        var widthCell: Int
        var heightCell: Int
        // The cache holds pixels per cell, so dividing gives cell counts; heightCell becomes the
        // cached row height in px.
        if (cachedCellColumns != 0 && cachedCellRows != 0) {
            widthCell = measuredWidth / cachedCellColumns
            cellX = widthCell
            heightCell = measuredHeight / cachedCellRows
            cellY = heightCell
            cellX = cellX.coerceAtLeast(1)
            cellY = cellY.coerceAtLeast(1)
            heightCell = cachedCellRows
        } else {
            // A cell is baseSize/0.9 wide and titleHeight/0.8 tall. With baseSize 120 px and
            // titleHeight 160 px, a 400 by 400 view gives 400/133.3 = 3 columns and 400/200 = 2
            // rows.
            widthCell = (measuredWidth / (ShortcutStyleWidgetView.baseSize / 0.9)).toInt()
            cellX = widthCell
            heightCell = (measuredHeight / (ShortcutStyleWidgetView.titleHeight / 0.8)).toInt()
            cellY = heightCell
            cellX = cellX.coerceAtLeast(1)
            cellY = cellY.coerceAtLeast(1)
            // Only spans of 2 or fewer in either direction fill the shared cache. The example
            // stores 133 and 200 px per cell, and every later measure takes the cached branch.
            if (cellX <= 2 || cellY <= 2) {
                cachedCellColumns = measuredWidth / cellX
                cachedCellRows = measuredHeight / cellY
            }
            heightCell = measuredHeight / cellY
        }
        widthCell = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        val ih = MeasureSpec.makeMeasureSpec(heightCell, MeasureSpec.EXACTLY)
        widgetTitleView.measure(widthCell, ih)
        // Centers the titleHeight band in one row: a 200 px row gives (200 - 160) / 2 = 20. Rows
        // shorter than titleHeight give 0.
        val pt = ((heightCell - ShortcutStyleWidgetView.titleHeight) / 2).coerceAtLeast(0)
        widgetTitleView.setPadding(0, pt, 0, 0)
        // Height under the icon area left for the title; with bitmapSize 96 the example gives 200
        // - 20 - 96 = 84. It goes negative, enlarging the container, when the row is shorter than
        // pt plus bitmapSize.
        val pb = if (titleVisible) heightCell - pt - ShortcutStyleWidgetView.bitmapSize else 0
        // Passes through the final setPadding, so noPadding still zeroes everything.
        setPadding(paddingLeft, pt, paddingRight, 0)
        widthCell = measuredWidth - this.paddingHorizontal
        // With default paddingVertical, the example measures the container 400 - 20 - 84 = 296 px
        // tall.
        heightCell = measuredHeight - this.paddingVertical - pb
        widgetContainer.measure(
            MeasureSpec.makeMeasureSpec(widthCell, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(heightCell, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Final, so the noPadding rule also covers the calls from the constructor and onMeasure.
     */
    final override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (noPadding) {
            super.setPadding(0, 0, 0, 0)
        } else {
            super.setPadding(left, top, right, bottom)
        }
    }

    /**
     * This only recolors and redraws. pb, which depends on titleVisible, changes only on the next
     * measure pass.
     */
    fun setWidgetTitleVisible(visible: Boolean) {
        titleVisible = visible
        widgetTitleView.setTextColor(if (visible) Color.WHITE else Color.TRANSPARENT)
        invalidate()
    }

    companion object {
        /**
         * Pixels per cell column and row, shared by all instances; zero means not yet computed.
         */
        var cachedCellColumns = 0
        var cachedCellRows = 0
        val drawFilter: PaintFlagsDrawFilter =
            PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val srcInXfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        val scratchCanvas: Canvas = Canvas()
        val scratchPaint: Paint = Paint()
    }
}
