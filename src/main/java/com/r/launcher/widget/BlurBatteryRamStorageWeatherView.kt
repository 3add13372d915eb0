/*
 * Shows a transparent widget with a battery icon and percentage, free RAM, free internal storage,
 * the week number and clock views, all reached through a WeatherClockBinding. initViews inflates
 * the layout and keeps its root. onAttachedToWindow then binds that root, registers the view in
 * BatteryMonitor's listener list and fills every value once; after that, BatteryMonitor calls
 * updateBatteryLevel with new percentages. onDetachedFromWindow removes the listener again.
 * onMeasure sizes the content to the widget, shrinks the seconds clock text to fit and copies the
 * launcher's desktop text size onto the labels.
 */
package com.r.launcher.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ClipDrawable
import android.os.Environment
import android.os.StatFs
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.r.launcher.cool.R

import java.io.File
import java.util.Calendar

import unnamed.BasicWidgetHostView
import unnamed.BatteryListener
import unnamed.BatteryMonitor
import unnamed.LauncherAppState
import unnamed.QuickActionUtils
import unnamed.Utilities
import unnamed.WeatherClockBinding
import unnamed.getFreeMemory
import unnamed.getTotalMemory

class BlurBatteryRamStorageWeatherView(context: Context, attributeSet: AttributeSet?) :
    BasicWidgetHostView(context), BatteryListener {
    /**
     * Used only in onMeasure to measure sample text at candidate sizes; it is never drawn.
     */
    val measureTextPaint = TextPaint()

    /**
     * Byte counts filled from StatFs in onAttachedToWindow; they stay 0 until that succeeds.
     */
    var totalStorage: Long = 0L
    var freeStorage: Long = 0L
    var usedStorage: Long = 0L

    /**
     * Null until onAttachedToWindow binds containerView, so every use goes through a null-safe
     * call.
     */
    var binding: WeatherClockBinding? = null
    var containerView: View? = null
    var widgetId = -1

    override fun initViews() {
        super.initViews()
        widgetContainer.setStartColor(Color.TRANSPARENT)
        widgetContainer.setEndColor(Color.TRANSPARENT)
        val inflater = LayoutInflater.from(context)
        // 填充布局
       inflater.inflate(R.layout.blur_battery_ram_storage_weather_view, this, true)
        // The root is kept so onAttachedToWindow can bind it later; the inflate call has already
        // attached the layout to this view.
        containerView = findViewById(R.id.weather_root)

        containerView?.setOnClickListener{
                QuickActionUtils.jumpToCalendarApp(context)
        }
    }

    /**
     * Called once from onAttachedToWindow and later by BatteryMonitor for each view in its
     * listener list. Writes the percentage into dateView and clips the battery icon to match.
     */
    override fun updateBatteryLevel(percentage: Int) {
        binding?.let {
            val batteryIconView = it.iconView
            it.dateView.text = "${percentage}%"
            val drawable = batteryIconView.drawable
            //设置电池图标
            val clipDrawable = if (drawable is ClipDrawable) drawable else ClipDrawable(
                drawable,
                Gravity.RIGHT,
                ClipDrawable.HORIZONTAL
            )
            // 根据当前电池百分比更新ClipDrawable的级别
            val level = (percentage * 0.8 + 20.0).toInt() * 100
            // The level maps 0–100% onto 2000–10000 of ClipDrawable's 0–10000 range, so an empty
            // battery still shows a fifth of the icon. For example, 50% gives 50*0.8+20 = 60,
            // times 100 = 6000. Reusing an existing ClipDrawable stops the wrap from nesting on
            // each update.
            clipDrawable?.level = level
            // Tinting happens only when Utilities.enableIconCache is set: at 20% or below the icon
            // turns red, otherwise white.
            if (Utilities.enableIconCache) {
                clipDrawable?.setTint(if (percentage <= 20) Color.RED else Color.WHITE)
            }
            // 最后，确保更新图标以反映级别更改
            batteryIconView.setImageDrawable(clipDrawable)
        }
    }

    override fun getTitle(): String = ""

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Needs initViews to have set containerView first, or the !! throws. Because binding
        // happens here, binding stays null until the view is attached.
        binding = DataBindingUtil.bind(containerView!!)

       val batteryList = BatteryMonitor.getInstance(context).value
        // The contains check keeps repeated attaches from registering the same view twice.
        if (!batteryList.contains(this)) {
            batteryList.add(this)
        }

        // 设置电池信息
        val batteryLevel = BatteryMonitor.getInstance(context).level
        val batteryStatus = BatteryMonitor.getInstance(context).status


        updateBatteryLevel(batteryLevel)

        val availableRAM = getFreeMemory(context)
        val totalRAM = getTotalMemory()

        // Dividing by 1000 three times gives decimal units, so a value of 8,000,000,000 reads "8.0
        // GB".
        val totalRamStr = String.format("%.1f GB", totalRAM/1000f/1000f/1000f)
        // totalRAM - (totalRAM - availableRAM) reduces to availableRAM, so this string holds the
        // free amount.
        val freeRamStr =
            String.format("%.1f GB", (totalRAM- (totalRAM - availableRAM))/1000f/1000f/1000f)
        val freeRamStrEn = "$freeRamStr Free"


        binding?.run {
            // highTempView carries the free RAM label.
            highTempView?.text = freeRamStrEn
        }

        //设置内部存储
        val externalStorage: File = Environment.getExternalStorageDirectory()
        val externalStoragePath = externalStorage.path
        // Any StatFs failure is swallowed, which leaves the storage fields at their previous
        // values and humidityView untouched.
        kotlin.runCatching {
            val stat = StatFs(externalStoragePath)
            val availableBlocks = stat.availableBlocks.toLong()
            // Total and used come from all blocks, free from the blocks available to the app. For
            // example, 1,000,000 blocks of 4096 bytes gives 4,096,000,000 bytes, shown as "4 GB"
            // with no decimals.
            totalStorage = stat.blockCountLong * stat.blockSizeLong
            freeStorage = availableBlocks * stat.blockSizeLong
            usedStorage = (stat.blockCountLong - availableBlocks) * stat.blockSizeLong
            val totalStorageStr =
                String.format("%.0f GB", totalStorage / 1000f / 1000f / 1000f)
            val freeStorageStr =
                String.format("%.1f GB", freeStorage / 1000f / 1000f / 1000f)

            val freeStorageStrEnglish = "$freeStorageStr Free"

            binding?.run {
                humidityView?.text = freeStorageStrEnglish
            }
        }

        binding?.let{
            it.secondClock.setOnClickListener {
                // Open clock settings
                QuickActionUtils.openClockApp(context)
            }
            it.hourMinuteClock.setOnClickListener {
                QuickActionUtils.openClockApp(context)
            }
            // The click target is the date label's parent, cast to View, so the whole row opens
            // the calendar.
            it.dateView.parent.let{
                (it as View).setOnClickListener {
                    QuickActionUtils.jumpToCalendarApp(context)
                }
            }
            // WEEK_OF_YEAR follows the default locale's calendar rules, so the same day can give a
            // different number in another locale.
            val weekOfYear = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
            it.temperatureView.text = "Week $weekOfYear"

            // As with the date row, the city label's parent takes the click, here opening the
            // Muzei artwork list.
            it.cityView.parent.let{
                (it as View).setOnClickListener {
                    QuickActionUtils.openMuzeiArtworkListIfInstalled(context)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the add in onAttachedToWindow so BatteryMonitor stops calling a detached
        // view.
        BatteryMonitor.getInstance(context).value.remove(this)
    }

    /**
     * Measures normally, then re-measures containerView at a size derived from the widget and
     * adjusts text sizes. Everything after super is skipped while binding is null, that is, before
     * the first attach.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        binding?.let {
            // Width is the smaller of the offered width and the container's measured width. Height
            // is capped at 48% of that width, so 400 px wide allows at most 192 px high.
            val refWidth = it.referenceView.run{
                MeasureSpec.getSize(widthMeasureSpec).coerceAtMost(widgetContainer.measuredWidth)
            }
            val refHeight = it.referenceView.run{
                MeasureSpec.getSize(heightMeasureSpec).coerceAtMost((refWidth * 0.48f).toInt())
            }

            // The ratios use ConstraintLayout's "H,width:height" form, so each view's height is
            // derived from its width, and the percent values fill the whole constraint.
            with(it.contentLayout.layoutParams as ConstraintLayout.LayoutParams) {
                matchConstraintPercentHeight = 1f
                dimensionRatio = "H,1:1.08"
            }
            with(it.digitalClock.layoutParams as ConstraintLayout.LayoutParams) {
                matchConstraintPercentWidth = 1f
                dimensionRatio = "H,3.5:11"
            }

            with(
                it.cityView.parent.let {
                    (it as View).layoutParams
                } as ConstraintLayout.LayoutParams
            ) {
                matchConstraintPercentWidth = 1f
                dimensionRatio = "H,3.5:11"
            }



            // Uses EXACTLY specs so referenceView has its final width before the text fitting
            // below reads it.
            containerView?.measure(
                MeasureSpec.makeMeasureSpec(refWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(refHeight, MeasureSpec.EXACTLY)
            )

            // Calculate text size manually

            var textSizeDp = 44f
            val screenDensity = Resources.getSystem().displayMetrics.density
            var textWidth = 0f
            measureTextPaint.textSize = textSizeDp * screenDensity
            measureTextPaint.typeface = Typeface.DEFAULT_BOLD
            var textWidthMax = it.referenceView.measuredWidth * 0.4f
            textWidth = measureTextPaint.measureText("00")
            // Steps the seconds clock down 2 dp at a time from 44 dp until "00" fits in 40% of
            // referenceView's width. Since the check still allows 30, the smallest result is 28
            // dp.
            while (textWidth > textWidthMax && textSizeDp >= 30f) {
                textSizeDp -= 2f // Decrease text size
                measureTextPaint.textSize = textSizeDp * Resources.getSystem().displayMetrics.density
                textWidth = measureTextPaint.measureText("00")
            }
            it.secondClock.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp)

            var textSizeCity = 10f
            measureTextPaint.textSize = textSizeCity * Resources.getSystem().displayMetrics.density
            measureTextPaint.typeface = Typeface.DEFAULT
            var textCityWidth = measureTextPaint.measureText("Storage: 888 GB Free")
            while (textCityWidth > it.referenceView.measuredWidth * 0.8f && textSizeCity >= 8f) {
                textSizeCity -= 1f
                measureTextPaint.textSize = textSizeCity * Resources.getSystem().displayMetrics.density
                textCityWidth = measureTextPaint.measureText("Storage: 888 GB Free")
            }
            // Use the desktop text size, one dp smaller
            val desktopTextSize = LauncherAppState.getInstance(context).actionHandler?.target?.desktopTextSize
            // With no desktop text size available, the eight labels keep their layout sizes;
            // otherwise each gets that size minus one dp.
            desktopTextSize?.let { size ->
                with(it) {
                    val adjustedSize = size - 1f
                    hourMinuteClock.setTextSize(TypedValue.COMPLEX_UNIT_DIP, adjustedSize)
                    temperatureView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, adjustedSize)
                    dateView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, adjustedSize)
                    lowTempView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, adjustedSize)
                    humidityView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, adjustedSize)
                    cityView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, adjustedSize)
                    highTempView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, adjustedSize)
                    dayView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, adjustedSize)
                }
            }
        }
    }

    override fun setAppWidget(widgetId: Int) {
        super.setAppWidget(widgetId)
        // Records the id after the base class has handled it.
        this.widgetId = widgetId
    }
}
