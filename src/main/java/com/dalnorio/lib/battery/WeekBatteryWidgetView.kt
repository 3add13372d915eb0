/*
 * The in-launcher view form of the week battery widget. It inflates the same layout into a
 * ShortcutWidgetContainer and shows the same level bucket, charging icon, weekday and
 * weekday-derived count images, setting each through StringUtils2.setImageResource. updateBattery
 * first gets the sticky ACTION_BATTERY_CHANGED intent read during construction, then gets
 * broadcasts from the receiver registered between attach and detach. Each update also re-applies
 * fixed pixel margins to the charging icon and the weekday image. onMeasure makes the container
 * square and onLayout centres it.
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

import java.util.Calendar

import androidx.core.content.ContextCompat
import unnamed.ShortcutWidgetContainer
import unnamed.StringUtils2

class WeekBatteryWidgetView(context: Context) :
    ShortcutWidgetContainer(context) {

    /**
     * These are assigned in init from the inflated layout, so they are set before any
     * updateBattery call, including the one at the end of init.
     */
    lateinit var weekBatteryPercent: ImageView
    lateinit var chargingView: View
    lateinit var remain: ImageView
    lateinit var week : ImageView

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.lib_week_battery_layout, widgetContainer, true)
        weekBatteryPercent = findViewById(R.id.week_battery_percent)
        chargingView = findViewById(R.id.week_battery_charging)
        remain = findViewById(R.id.remain)
        week = findViewById(R.id.week)
        // The safe call skips the padding reset if the layout has no view with this id.
        findViewById<View>(R.id.lib_week_battery_root)?.run {
            setPadding(0, 0, 0, 0)
        }
        setWidgetTitleVisible(false)
        gradientStartColor = 0xFED9E2
        gradientEndColor = 0xFED9E2
        // Reads the current sticky battery intent without subscribing, since the receiver is null.
        // The view thus shows data before any broadcast or attach; a null result leaves the images
        // as inflated.
        updateBattery(
            ContextCompat.registerReceiver(
                context.applicationContext,
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                Context.RECEIVER_EXPORTED
            )
        )
    }

    /**
     * Forwards each ACTION_BATTERY_CHANGED broadcast to updateBattery, which returns early on
     * null.
     */
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateBattery(intent)
        }
    }

    /**
     * Rebuilds every image from one snapshot. A null intent returns before anything changes,
     * margins included.
     */
    fun updateBattery(batteryStatus: Intent?) {
        if (batteryStatus == null) return
        // A missing level reads as 0. Thresholds match the app widget: 95 picks 90_100, 90 picks
        // 80_90, and 10 or less picks 0_10.
        val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        if (level > 90) {
            StringUtils2.setImageResource(this, R.drawable.battery_week_90_100, weekBatteryPercent)
        } else if (level > 80) {
            StringUtils2.setImageResource(this, R.drawable.battery_week_80_90, weekBatteryPercent)
        } else if (level > 70) {
            StringUtils2.setImageResource(this, R.drawable.battery_week_70_80, weekBatteryPercent)
        } else if (level > 60) {
            StringUtils2.setImageResource(this, R.drawable.battery_week_60_70, weekBatteryPercent)
        } else if (level > 50) {
            StringUtils2.setImageResource(this, R.drawable.battery_week_50_60, weekBatteryPercent)
        } else if (level > 40) {
            StringUtils2.setImageResource(this, R.drawable.battery_week_40_50, weekBatteryPercent)
        } else if (level > 30) {
            StringUtils2.setImageResource(this, R.drawable.battery_week_30_40, weekBatteryPercent)
        } else if (level > 20) {
            StringUtils2.setImageResource(this, R.drawable.battery_week_20_30, weekBatteryPercent)
        } else if (level > 10) {
            StringUtils2.setImageResource(this, R.drawable.battery_week_10_20, weekBatteryPercent)
        } else {
            StringUtils2.setImageResource(this, R.drawable.battery_week_0_10, weekBatteryPercent)
        }
        val status =
            batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING)

        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            chargingView.visibility = View.VISIBLE
        }else {
            chargingView.visibility = View.GONE
        }
        // The cast to MarginLayoutParams throws ClassCastException unless the parent supplies
        // margin params. The margins are raw pixels (170 left, 194 bottom), not scaled by density,
        // and are re-applied on every update.
        val layoutParams = chargingView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(170, 0, 0, 194)
        chargingView.layoutParams = layoutParams

        // Calendar.SUNDAY is 1 and SATURDAY is 7. The remain image number is 7 minus this value;
        // for example, Thursday (5) gives battery_week_2.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        when (day) {
            1 -> StringUtils2.setImageResource(this, R.drawable.battery_week_sun, week)
            2 -> StringUtils2.setImageResource(this, R.drawable.battery_week_mon, week)
            3 -> StringUtils2.setImageResource(this, R.drawable.battery_week_tue, week)
            4 -> StringUtils2.setImageResource(this, R.drawable.battery_week_wed, week)
            5 -> StringUtils2.setImageResource(this, R.drawable.battery_week_thu, week)
            6 -> StringUtils2.setImageResource(this, R.drawable.battery_week_fri, week)
            7 -> StringUtils2.setImageResource(this, R.drawable.battery_week_sat, week)
        }

        when (day) {
            1 -> StringUtils2.setImageResource(this, R.drawable.battery_week_6, remain)
            2 -> StringUtils2.setImageResource(this, R.drawable.battery_week_5, remain)
            3 -> StringUtils2.setImageResource(this, R.drawable.battery_week_4, remain)
            4 -> StringUtils2.setImageResource(this, R.drawable.battery_week_3, remain)
            5 -> StringUtils2.setImageResource(this, R.drawable.battery_week_2, remain)
            6 -> StringUtils2.setImageResource(this, R.drawable.battery_week_1, remain)
            7 -> StringUtils2.setImageResource(this, R.drawable.battery_week_0, remain)
        }

        // Sets a 200-pixel top margin on the weekday image. Reassigning layoutParams requests a
        // new layout.
        val layoutParams2 = week.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams2.setMargins(0, 200, 0, 0)
        week.layoutParams = layoutParams2
    }

    /**
     * Title text comes from resources, though init hides the title.
     */
    override fun getTitle(): String {
        return context.resources.getString(R.string.lib_week_battery)
    }

    /**
     * Registered on the view's own context while attached. The runCatching result is dropped, so a
     * failed registration leaves only the init snapshot on screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        runCatching {
            ContextCompat.registerReceiver(
                context,
                receiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                Context.RECEIVER_EXPORTED
            )
        }
    }

    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException, which
     * runCatching discards.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCatching {
            context.unregisterReceiver(receiver)
        }
    }

    /**
     * Centres the measured container in the space left after the inherited padding, with each
     * offset clamped at 0. For example, width 400, padding 40 and container 300 give an offset of
     * 30 added to paddingLeft.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val paddingHorizontal =
            ((measuredWidth - paddingHorizontal - widgetContainer.measuredWidth) / 2).coerceAtLeast(0)
        val paddingVertical =
            ((measuredHeight - paddingVertical - widgetContainer.measuredHeight) / 2).coerceAtLeast(0)
        widgetContainer.layout(
            paddingLeft + paddingHorizontal,
            paddingTop + paddingVertical,
            paddingLeft + paddingHorizontal + widgetContainer.measuredWidth,
            paddingTop + paddingVertical + widgetContainer.measuredHeight
        )
    }

    /**
     * Re-measures the container as a square on its smaller side, so 280 by 350 becomes 280 by 280,
     * ready for onLayout to centre.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val containerMaxSize =
            widgetContainer.measuredWidth.coerceAtMost(widgetContainer.measuredHeight)

        widgetContainer.measure(
            MeasureSpec.makeMeasureSpec(containerMaxSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(containerMaxSize, MeasureSpec.EXACTLY)
        )
    }

    /**
     * XML constructor; the attributes are not read.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context)
}
