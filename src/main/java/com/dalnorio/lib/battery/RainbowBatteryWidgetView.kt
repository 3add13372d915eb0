/*
 * An in-launcher View that shows the same rainbow battery image as the widget, updated directly
 * rather than through RemoteViews. The init block inflates the layout into widgetContainer, caches
 * the two views and draws once from the sticky battery Intent. After that, the private Receiver
 * forwards each ACTION_BATTERY_CHANGED broadcast to updateBatteryLevel while the view is attached
 * to a window. onMeasure and onLayout keep widgetContainer square and centred inside the padding.
 */
package com.dalnorio.lib.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.r.launcher.cool.R
import androidx.core.content.ContextCompat
import unnamed.ShortcutWidgetContainer

class RainbowBatteryWidgetView(context: Context): ShortcutWidgetContainer(context) {
    /**
     * Created at construction but registered only between onAttachedToWindow and
     * onDetachedFromWindow. The Receiver holds a reference to this view.
     */
    val receiver: BroadcastReceiver = Receiver(this)

    lateinit var rainbowBatteryPercent: ImageView
    lateinit var chargingView: View
    init {
        LayoutInflater.from(getContext())
            .inflate(R.layout.lib_rainbow_battery_layout, widgetContainer, true)
        // Both lateinit views must be assigned before updateBatteryLevel runs at the end of this
        // block, or it would throw on first access.
        rainbowBatteryPercent = findViewById(R.id.rainbow_battery_percent)
        chargingView = findViewById(R.id.rainbow_battery_charging)
        findViewById<View>(R.id.lib_rainbow_battery_root)?.setPadding(0, 0, 0, 0)
        setWidgetTitleVisible(false)
        gradientStartColor = 16701922
        gradientEndColor = 16701922
        // Registering a null receiver for a sticky action registers nothing and returns the last
        // ACTION_BATTERY_CHANGED Intent, or null. This lets the view be drawn at once instead of
        // waiting for the next broadcast.
        updateBatteryLevel(ContextCompat.registerReceiver(context.applicationContext, null, IntentFilter(
            Intent.ACTION_BATTERY_CHANGED
        ), 2))
    }
    /**
     * attrs is ignored; this constructor lets the view be inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context)


    /**
     * A null Intent changes nothing. The level bands match the widget: 81 to 100, 61 to 80, 41 to
     * 60, 21 to 40, and 0 to 20, which also covers a missing level.
     */
    fun updateBatteryLevel(intent: Intent?) {
        if (intent != null) {
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)

            if (level > 80) {
                rainbowBatteryPercent.setImageDrawable(resources.getDrawable(R.drawable.battery_rainbow_80_100))
            } else if (level > 60) {
                rainbowBatteryPercent.setImageDrawable(resources.getDrawable(R.drawable.battery_rainbow_60_80))
            } else if (level > 40) {
                rainbowBatteryPercent.setImageDrawable(resources.getDrawable(R.drawable.battery_rainbow_40_60))
            } else if (level > 20) {
                rainbowBatteryPercent.setImageDrawable(resources.getDrawable(R.drawable.battery_rainbow_20_40))
            } else {
                rainbowBatteryPercent.setImageDrawable(resources.getDrawable(R.drawable.battery_rainbow_0_20))
            }

            val plugged = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING)
            chargingView.visibility = if (plugged == BatteryManager.BATTERY_STATUS_CHARGING) View.VISIBLE else View.GONE
            // The cast throws unless the charging view's LayoutParams extend MarginLayoutParams.
            // The top margin is 305 raw pixels, not converted from dp, and it is reapplied on
            // every update.
            var params1 = chargingView.getLayoutParams() as ViewGroup.MarginLayoutParams
            params1.setMargins(0, 305, 0, 0);
            chargingView.setLayoutParams(params1);
        }
    }

    override fun getTitle(): String {
        return context.resources.getString(R.string.lib_rainbow_battery)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // runCatching swallows any failure from registering. The matching unregister below also
        // swallows the exception thrown when the receiver was never registered.
        runCatching{ ContextCompat.registerReceiver( context, receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED), 2) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCatching{ context.unregisterReceiver(receiver) }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // Centres the container in the space left by the padding. For example, width 400,
        // paddingHorizontal 20 and container 200 give an offset of (400 - 20 - 200) / 2 = 90. If
        // the container is wider than the space, the offset clamps to 0 and the container starts
        // at paddingLeft.
        val paddingOffsetX =
            ((measuredWidth - paddingHorizontal - widgetContainer.measuredWidth) / 2).coerceAtLeast(
                0
            )
        val paddingOffsetY =
            ((measuredHeight - paddingVertical - widgetContainer.measuredHeight) / 2).coerceAtLeast(
                0
            )
        widgetContainer.layout(
            paddingLeft + paddingOffsetX,
            paddingTop + paddingOffsetY,
            paddingLeft + paddingOffsetX + widgetContainer.measuredWidth,
            paddingTop + paddingOffsetY + widgetContainer.measuredHeight
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // After the parent's own pass, re-measures the container as a square of its smaller side,
        // so 300 by 200 becomes 200 by 200. onLayout then centres that square.
        val actualSide = widgetContainer.measuredWidth.coerceAtMost(widgetContainer.measuredHeight)
        widgetContainer.measure(
            MeasureSpec.makeMeasureSpec(actualSide, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(actualSide, MeasureSpec.EXACTLY)
        )
    }

    private class Receiver(private val view: RainbowBatteryWidgetView) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            view.updateBatteryLevel(intent)
        }
    }
}
