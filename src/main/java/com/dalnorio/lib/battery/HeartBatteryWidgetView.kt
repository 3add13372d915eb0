/*
 * Shows the heart battery image and charging icon as a view inside the launcher, drawing from the
 * same layout and level bands as HeartBatteryWidget. The init block reads the current battery
 * state once, so the image is correct before the view is attached. A HeartBatteryReceiver
 * registered in onAttachedToWindow then forwards every ACTION_BATTERY_CHANGED intent to
 * updateBattery until onDetachedFromWindow unregisters it. updateBattery is the one place that
 * maps an intent to the image and the charging visibility. onMeasure and onLayout keep the content
 * square and centered.
 */
package com.dalnorio.lib.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.r.launcher.cool.R
import kotlin.math.max
import androidx.core.content.ContextCompat
import unnamed.ShortcutWidgetContainer

class HeartBatteryWidgetView constructor(context: Context) :
    ShortcutWidgetContainer(context) {
    constructor(context: Context, attributeSet: AttributeSet?) : this(context)

    /**
     * Initialized before the init block, but it only calls updateBattery once registered, by which
     * time both views are set.
     */
    val receiver: BroadcastReceiver = HeartBatteryReceiver(
        this
    )

    var chargingView: View
    var heartBatteryPercent: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.lib_heart_battery_layout, widgetContainer, true)
        heartBatteryPercent = findViewById(R.id.heart_battery_percent)
        chargingView = findViewById(R.id.heart_battery_charging)
        findViewById<View?>(R.id.lib_heart_battery_root)?.setPadding(0, 0, 0, 0)
        setWidgetTitleVisible(false)
        gradientStartColor = -0x1261e
        gradientEndColor = -0x1261e
        // Passing a null receiver registers nothing and returns the current sticky battery intent,
        // or null. This fills the view in without waiting for a broadcast.
        updateBattery(
            ContextCompat.registerReceiver(
                context.applicationContext,
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                2
            )
        )
    }

    fun updateBattery(intent: Intent?) {
        // A null intent leaves the current image and charging state untouched.
        if (intent != null) {
            val level = intent.getIntExtra("level", 0)
            // These are the same bands as HeartBatteryWidget: 76 picks bg_100, 75 picks bg_75, 26
            // picks bg_50, 11 picks bg_25, and 10 or less picks bg_0.
            if (level > 75) {
                heartBatteryPercent.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.heart_battery_bg_100
                    )
                )
            } else if (level > 50) {
                heartBatteryPercent.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.heart_battery_bg_75
                    )
                )
            } else if (level > 25) {
                heartBatteryPercent.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.heart_battery_bg_50
                    )
                )
            } else if (level > 10) {
                heartBatteryPercent.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.heart_battery_bg_25
                    )
                )
            } else {
                heartBatteryPercent.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.heart_battery_bg_0
                    )
                )
            }
            // A missing status extra falls back to 4, which hides the charging view; only status 2
            // shows it.
            val status = intent.getIntExtra("status", 4)
            chargingView.visibility = if (status != 2) View.GONE else View.VISIBLE
        }
    }

    override fun getTitle(): String {
        val title = context.resources.getString(R.string.lib_heart_battery)
        return title
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Because the broadcast is sticky, registering also delivers the last battery intent to
        // the receiver, so updateBattery runs again right after attach.
        runCatching {
            ContextCompat.registerReceiver(context, receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED), 2)
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCatching {
            // runCatching absorbs the IllegalArgumentException that Android throws when the
            // receiver was never registered.
            context.unregisterReceiver(receiver)
        }
    }
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Centers the container in the padded area and never offsets it negatively: height 200,
        // paddingVertical 16 and container 150 give (200 - 16 - 150) / 2 = 17.
        val offsetX: Int = max((measuredWidth - paddingHorizontal - widgetContainer.measuredWidth) / 2, 0)
        val offsetY: Int = max((measuredHeight - paddingVertical - widgetContainer.measuredHeight) / 2, 0)
        widgetContainer.layout(
            paddingLeft + offsetX,
            paddingTop + offsetY,
            paddingLeft + offsetX + widgetContainer.measuredWidth,
            paddingTop + offsetY + widgetContainer.measuredHeight
        )
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Reads the size that super just measured, then re-measures the container as a square of
        // the smaller side; 160 by 200 becomes 160 by 160.
        var size: Int = widgetContainer.getMeasuredWidth()
        val height: Int = widgetContainer.getMeasuredHeight()
        if (size > height) {
            size = height
        }
        widgetContainer.measure(
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )
    }

    class HeartBatteryReceiver(
        private val widgetView: HeartBatteryWidgetView
    ) :
        BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // A receiver registered on a Context without a Handler runs onReceive on the main
            // thread, so the views can be changed directly here.
            widgetView.updateBattery(intent)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
