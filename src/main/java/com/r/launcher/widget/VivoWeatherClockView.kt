/*
 * Shows a clock-and-status widget whose layout is inflated once in initViews into the lateinit
 * binding. Every other method uses that binding, so initViews must run first. Text colors come
 * from two callbacks: reportWidgetApply stores a color group only while the launcher widget is
 * ready, reportWidgetApplyError stores a single color, and updateTextColors prefers the group.
 * setAppWidget records the id and loads a preview image from the saved style into batteryIcon.
 * onMeasure fits the widget into a portrait box of about 1:1.815, pads the inner container and
 * sizes the two large clocks, and onLayout shifts those clocks apart once.
 */
package com.r.launcher.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import com.google.gson.Gson
import com.lib.request.Request
import com.r.launcher.cool.R
import unnamed.BasicWidgetHostView
import unnamed.ColorGroup
import unnamed.DataBindingHelper
import unnamed.getWeatherStyle
import unnamed.SystemStatusBindingBase
import unnamed.WeatherCache

class VivoWeatherClockView(context: Context) : BasicWidgetHostView(context) {
    /**
     * Stays 0 until setAppWidget runs; loadBackground does nothing while it is not positive.
     */
    var widgetId = 0
    lateinit var binding: SystemStatusBindingBase
    var changeLayout = false
    /**
     * Single fallback color from reportWidgetApplyError, used only while colorConfig is null.
     */
    private var textColor: Int? = null
    private var colorConfig: ColorGroup? = null

    /**
     * When the launcher widget isn't ready the group is dropped, so textColor applies instead if
     * it has been set.
     */
    override fun reportWidgetApply(colorGroup: ColorGroup?) {
        colorConfig = if (isLauncherWidgetReady()) colorGroup else null
        updateTextColors()
    }

    override fun reportWidgetApplyError(i: Int) {
        textColor = i
        updateTextColors()
    }

    override fun isInteractive(): Boolean {
        return true
    }


    override fun getTitle(): String {

        return ""

    }

    override fun initViews() {
        super.initViews()
        widgetContainer.setStartColor(0)
        widgetContainer.setEndColor(0)
        binding = DataBindingHelper.inflate(LayoutInflater.from(context), R.layout.vivo_weather_clock_layout, widgetContainer, true) as SystemStatusBindingBase

    }


    /**
     * The primary and secondary colors fall back to baseColor, then to -1, which as an ARGB int is
     * opaque white. storageClock and batteryClock take the primary color; ramClock and batteryText
     * take the secondary. With neither value set, the colors stay as the layout defines them.
     */
    fun updateTextColors() {
        val colorConfig = colorConfig
        if (colorConfig != null) {
            val baseColor = colorConfig.baseColor
            val primaryColor = colorConfig.primaryColor ?: baseColor ?: -1
            val secondaryColor = colorConfig.secondaryColor ?: baseColor ?: -1
            binding.storageClock.setTextColor(primaryColor)
            binding.batteryClock.setTextColor(primaryColor)
            binding.ramClock.setTextColor(secondaryColor)
            binding.batteryText.setTextColor(secondaryColor)
        } else if (textColor != null) {
            val intValue = textColor ?: 0
            binding.storageClock.setTextColor(intValue)
            binding.batteryClock.setTextColor(intValue)
            binding.ramClock.setTextColor(intValue)
            binding.batteryText.setTextColor(intValue)
        }
    }

    /**
     * Loads the preview image named in the saved style into batteryIcon. An id of 0 or less, empty
     * JSON, a parse or lookup failure, or a missing file all leave the current image unchanged,
     * since every error is caught.
     */
    fun loadBackground() {
        if (widgetId > 0) {
            WeatherCache.entries
            val json = getWeatherStyle(widgetId, context)
            if (json.isNotEmpty()) {
                runCatching {
                    val bean = Gson().fromJson(json, WidgetBgBean::class.java)
                    runCatching {
                        Request.previewViews
                        var appContext = context
                        val file = Request.findPreviewFile(appContext, bean.name, bean.previewUrl)
                        file?.let { f ->
                            if (f.exists()) {
                                binding.batteryIcon.setImageBitmap(BitmapFactory.decodeFile(f.absolutePath))
                            }
                        }
                    }
                }.getOrNull()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!changeLayout) {
            // Shift set on the first layout pass and kept by later passes: batteryClock moves up
            // and storageClock down by 20 raw pixels, not scaled by density.
            binding.batteryClock.translationY = -20f
            binding.storageClock.translationY = 20f
            changeLayout = true

        }
    }

    /**
     * Take a 400x900 container: 900 is over 400 times 2.1212, so targetHeight is 400, giving a box
     * of 483x877. Under a 500x800 spec that box overflows. Since 800 is not over 500 times 1.815,
     * the size becomes 440x800.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val safeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val safeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val borderWidth = widgetContainer.measuredWidth.toFloat()
        val borderHeight = widgetContainer.measuredHeight.toFloat()
        val targetHeight = if (borderHeight > borderWidth * 2.1212f) borderWidth else borderHeight / 2.1212f

        val scaledWidth = targetHeight * 1.208f
        val scaledHeight = (scaledWidth * 1.815f)
        val prevWidth = scaledWidth.toInt()
        val prevHeight = scaledHeight.toInt()
        val updatedWidth = if (scaledWidth > safeWidth || scaledHeight > safeHeight) {
            val updatedHeight = safeHeight
            val limitedHeight = safeWidth * 1.815f
            if (updatedHeight > limitedHeight) {
                Pair(safeWidth, limitedHeight.toInt())
            } else Pair((updatedHeight / 1.815f).toInt(), updatedHeight)
        } else Pair(prevWidth, prevHeight)
        val finalWidth = updatedWidth.first
        val finalHeight = updatedWidth.second
        // Paddings are 11.79% of the width and 5.5% of the height, which is 51 and 44 px in that
        // example. They are set only when they change, which avoids a needless layout request from
        // setPadding.
        val horizontalPadding = (finalWidth * 0.1179f).toInt()
        val verticalPadding = (finalHeight * 0.055f).toInt()
        if (binding.storageContainer.paddingLeft != horizontalPadding || binding.storageContainer.paddingTop != verticalPadding) {
            binding.storageContainer.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
        // The container is measured at width times 1.815, which is 798px here. Through rounding
        // this can differ from finalHeight, the size this view reports.
        widgetContainer.measure(
                MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(
                    (finalWidth * 1.815f).toInt(),
                    MeasureSpec.EXACTLY
                )
        )
        // Half of what is left of 89% of the height after the ram container and ram clock. Their
        // measured heights come from the container measure just above, so that call must stay
        // first.
        val spaceBetween = ((finalHeight * 0.89f - binding.ramContainer.measuredHeight - binding.ramClock.measuredHeight) / 2.0f)
        val storageClockWidth = MeasureSpec.makeMeasureSpec((finalWidth * 0.7642f).toInt(), MeasureSpec.EXACTLY)
        if (spaceBetween > 0.0f) {
            val textPaint = binding.storageClock.paint
            binding.storageClock.text.toString()
            val tempPaint = Paint(textPaint)
            Rect()
            // Searches pixel sizes from 10 to 300 in steps of about 1. The result is the largest
            // size tried whose line height is under 90% of spaceBetween, or 10 if none fits.
            var high = 300f
            var low = 10f
            var optimalSize = 10f
            // Binary search for the largest text size whose line height fits the free space
            while (low <= high) {
                val currentSize = (low + high) / 2.0f
                tempPaint.textSize = currentSize
                if ((tempPaint.fontMetrics.run { bottom - top }) < (spaceBetween * 0.9f)) {
                    low = currentSize + 1
                    optimalSize = currentSize
                } else high = currentSize - 1
            }
            // Both clocks get the same size, and only when it has changed, since setTextSize on a
            // TextView triggers a new layout pass.
            if (binding.storageClock.textSize != optimalSize) {
                binding.storageClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, optimalSize)
                binding.batteryClock.setTextSize(TypedValue.COMPLEX_UNIT_PX, optimalSize)
            }
        }
        // storageClock is measured again at 76.42% of the width with an unconstrained height,
        // after any size change above.
        binding.storageClock.measure(storageClockWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        setMeasuredDimension(finalWidth, finalHeight)
    }

    /**
     * Records the id before loading, so loadBackground sees it.
     */
    override fun setAppWidget(widgetId: Int) {
        super.setAppWidget(widgetId)
        this.widgetId = widgetId

        loadBackground()
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }
}
