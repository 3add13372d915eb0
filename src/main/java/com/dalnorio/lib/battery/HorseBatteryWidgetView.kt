package com.dalnorio.lib.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.r.launcher.cool.R
import unnamed.ShortcutWidgetContainer

/**
 * In-launcher form of the horse battery widget: the level as HorseBatteryWidget's gradient ring,
 * the percent text and the charging mark. It follows battery broadcasts while attached.
 */
class HorseBatteryWidgetView(context: Context) : ShortcutWidgetContainer(context) {
    val receiver: BroadcastReceiver = Receiver(this)

    val percentView: ImageView
    val percentText: TextView
    val chargingView: View

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.lib_horse_battery_layout, widgetContainer, true)
        percentView = findViewById(R.id.horse_battery_percent)
        percentText = findViewById(R.id.horse_battery_percent_tv)
        chargingView = findViewById(R.id.horse_battery_charging)
        setWidgetTitleVisible(false)
        // Draws the current state once, before any broadcast arrives.
        updateBatteryLevel(
            ContextCompat.registerReceiver(
                context.applicationContext, null, IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_EXPORTED
            )
        )
    }

    /** A null intent changes nothing; the charging mark shows only while charging. */
    fun updateBatteryLevel(intent: Intent?) {
        if (intent == null) return
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        percentView.setImageBitmap(HorseBatteryWidget.ringBitmap(context, level))
        percentText.text = "$level%"
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        chargingView.visibility = if (status == BatteryManager.BATTERY_STATUS_CHARGING) View.VISIBLE else View.GONE
    }

    override fun onCellSizeChanged(cellSize: Int) {
        percentText.setTextColor(cellSize)
    }

    override fun getTitle(): String = context.resources.getString(R.string.lib_horse_battery)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        runCatching {
            ContextCompat.registerReceiver(context, receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED), ContextCompat.RECEIVER_EXPORTED)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering a receiver that was never registered throws; runCatching absorbs it.
        runCatching { context.unregisterReceiver(receiver) }
    }

    private class Receiver(private val view: HorseBatteryWidgetView) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            view.updateBatteryLevel(intent)
        }
    }
}
