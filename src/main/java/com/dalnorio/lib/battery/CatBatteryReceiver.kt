/*
 * Forwards every battery broadcast to its CatBatteryWidgetView's updateBattery, which does all of
 * the drawing.
 */
package com.dalnorio.lib.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CatBatteryReceiver(private val widget: CatBatteryWidgetView) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        widget.updateBattery(intent)
    }
}
