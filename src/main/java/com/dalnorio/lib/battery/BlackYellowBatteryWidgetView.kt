/*
 * Shows the same black-and-yellow battery gauge as a live in-app view inside
 * ShortcutWidgetContainer's widgetContainer. Construction inflates the layout, finds its views,
 * then draws once from the sticky battery intent. While the view is attached to a window, receiver
 * redraws it through updateBattery on each battery broadcast. onMeasure forces the container into
 * a square, and onLayout centres it within the padding.
 */
package com.dalnorio.lib.battery

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.BatteryManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible

import com.r.launcher.cool.R

import androidx.core.content.ContextCompat
import unnamed.ShortcutWidgetContainer

class BlackYellowBatteryWidgetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :ShortcutWidgetContainer(context){
    lateinit var batteryBg: ImageView
    lateinit var blackYellowBatteryPercentIv : ImageView
    lateinit var chargingView: View
    lateinit var blackYellowBatteryPercentTv: TextView

    /**
     * The views must be found before updateBattery runs at the end of this block, because it
     * writes through the lateinit fields.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.lib_black_yellow_battery_layout, widgetContainer, true)
        gradientStartColor = 0x212121
        gradientEndColor = 0x212121

        batteryBg = findViewById(R.id.lib_widget_background)
        chargingView = findViewById(R.id.black_yellow_battery_charging)
        blackYellowBatteryPercentTv = findViewById(R.id.black_yellow_battery_percent_tv)
        blackYellowBatteryPercentIv = findViewById(R.id.black_yellow_battery_percent)

        // If the root id is not found, the padding reset is skipped.
        findViewById<View>(R.id.lib_cell_circle_battery_root)?.setPadding(0, 0, 0, 0)

        batteryBg.background = null
        // The background image is hidden but keeps its space in the layout.
        batteryBg.isInvisible =true
        setWidgetTitleVisible(false)
        // Registering a null receiver only returns the current sticky battery intent, which gives
        // the first draw. If that intent is null, updateBattery does nothing.
        ContextCompat.registerReceiver(
            context.applicationContext,
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED),
            Context.RECEIVER_EXPORTED
        ).also {
            updateBattery(it)
        }
    }

    /**
     * Declared after the init block, so it is still unset while init runs. Only onAttachedToWindow
     * registers it.
     */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateBattery(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateBattery(batteryIntent:Intent?){
        batteryIntent?.let {
            val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)

            val widgetSize = context.resources.getDimension(R.dimen.dp_150)
            val processBitmap =
                Bitmap.createBitmap(widgetSize.toInt(), widgetSize.toInt(), Bitmap.Config.ARGB_8888)

            val canvas = Canvas(processBitmap)

            // 设置宽高比例，这里设置为 0.9f 和 0.04f
            val widthRatio = 0.9f
            val heightRatio = 0.04f
            // The bar is wider and thicker than in the RemoteViews widget; a 100 px square gives a
            // 90 × 4 px bar at left 5 and top 48.
            val barWidth = widgetSize * widthRatio
            val barHeight = widgetSize * heightRatio
            val barLeft = (widgetSize - barWidth) / 2
            val barTop = (widgetSize - barHeight) / 2

            // 绘制背景
            val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                strokeWidth = context.resources.getDimension(R.dimen.dp_10)
                style = Paint.Style.STROKE
                // 0xFFFFFF alone has alpha 0; with the alpha below, the outline becomes
                // translucent white, 0x33FFFFFF.
                color = 0xFFFFFF
                alpha = 0x33
            }

            val cornerRadius = barHeight / 2
            val bgRect = RectF(barLeft, barTop, barLeft + barWidth, barTop + barHeight)
            canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, bgPaint)

            // 绘制进度条
            val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                this.shader = LinearGradient(
                    bgRect.left,
                    bgRect.centerY(),
                    bgRect.right,
                    bgRect.centerY(),
                    intArrayOf(0xFFF4F01F.toInt(), 0xFF20D7F7.toInt()),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )
            }

            // For example, level 40 on a 90 px bar fills 36 px, and a level of 0 draws no fill.
            val progressWidth = (barWidth * level.toFloat() / 100)
            if (progressWidth > 0) {
                val strokeWidth = context.resources.getDimension(R.dimen.dp_10)
                // The fill extends half a stroke beyond the bar on every side so it covers the
                // outline.
                val progressRect = RectF(
                    bgRect.left - strokeWidth / 2,
                    bgRect.top - strokeWidth / 2,
                    bgRect.left + progressWidth + strokeWidth / 2,
                    bgRect.bottom + strokeWidth / 2
                )
                canvas.drawRoundRect(
                    progressRect,
                    barHeight * 2,
                    barHeight * 2,
                    progressPaint
                )
            }

            blackYellowBatteryPercentIv.setImageBitmap(processBitmap)

            // 设置电池百分比，并调整TextView的位置
            blackYellowBatteryPercentTv.text = "$level%"
            // 设置百分比TextView的margins
            val lpPercent = blackYellowBatteryPercentTv.layoutParams as ViewGroup.MarginLayoutParams
            // The views are centred, so these dp margins set the text right of the bar's centre and
            // below it, at the same place on every screen density.
            lpPercent.setMargins(
                context.resources.getDimensionPixelSize(R.dimen.dp_30),
                context.resources.getDimensionPixelSize(R.dimen.dp_25), 0, 0
            ) // 向右下方移动
            blackYellowBatteryPercentTv.layoutParams = lpPercent

            // 调整充电状态指示器的位置
            val isCharging = it.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING) == BatteryManager.BATTERY_STATUS_CHARGING
            chargingView.visibility = if (isCharging) View.VISIBLE else View.GONE
            // 设置充电指示器的margins
            val lpState = chargingView.layoutParams as ViewGroup.MarginLayoutParams
            // dp margins here as well: right of the centre and, through the bottom margin, above
            // the bar.
            lpState.setMargins(
                context.resources.getDimensionPixelSize(R.dimen.dp_18), 0,
                0, context.resources.getDimensionPixelSize(R.dimen.dp_34)
            ) // 向右上方移动
            chargingView.layoutParams = lpState
        }
    }

    override fun getTitle(): String {
        return context.resources.getString(R.string.lib_black_yellow_battery)
    }

    override fun onAttachedToWindow() {
        // The sticky battery intent reaches the receiver as soon as it is registered, so the view
        // redraws on attach. runCatching drops any registration failure.
        super.onAttachedToWindow()
        runCatching {
            ContextCompat.registerReceiver(context, receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_EXPORTED)
        }
    }

    override fun onDetachedFromWindow() {
        // runCatching absorbs the exception unregisterReceiver throws when the receiver is not
        // registered, for example after a failed registration.
        super.onDetachedFromWindow()
        runCatching {
            context.unregisterReceiver(receiver)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Centres the container. With measuredWidth 400, paddingHorizontal 20 and a 200 px
        // container, the margin is 90. If the container is larger than the space, the margin
        // clamps to 0 and the container starts at the padding edge.
        val horizontalMargin = ((measuredWidth - paddingHorizontal - widgetContainer.measuredWidth) / 2).coerceAtLeast(0)
        val verticalMargin = ((measuredHeight - paddingVertical - widgetContainer.measuredHeight) / 2).coerceAtLeast(0)
        widgetContainer.layout(
            paddingLeft + horizontalMargin,
            paddingTop + verticalMargin,
            paddingLeft + horizontalMargin + widgetContainer.measuredWidth,
            paddingTop + verticalMargin + widgetContainer.measuredHeight
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the smaller measured side as the square size, so 300 × 200 becomes 200 × 200, then
        // measures the container again at exactly that size.
        val diameter = widgetContainer.measuredWidth.coerceAtMost(widgetContainer.measuredHeight)
        widgetContainer.measure(
            MeasureSpec.makeMeasureSpec(diameter, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(diameter, MeasureSpec.EXACTLY)
        )
    }
}
