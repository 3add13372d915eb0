/*
 * Reacts to a battery broadcast by showing the charge level as percent text. It fills a clip
 * drawable to match and launches a widget tab reload in the widget's coroutine scope.
 */
package com.welrovan.cmnwidgetsdk.widget.controller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ClipDrawable
import unnamed.BatteryWidgetBinder
import unnamed.CommonUtils
import unnamed.WidgetTabLoadCoroutine
import kotlinx.coroutines.launch

class BatteryReceiver(val controller: BatteryWidgetBinder) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing level extra counts as 100.
        val level = intent.getIntExtra("level", 100)
        controller.timeText?.let { CommonUtils.setIndexedText(level, "%", it) }

        controller.batteryImage?.drawable?.let { drawable ->
            if (drawable is ClipDrawable) {
                // Clip levels run from 0 to 10000, so 42 percent becomes 4200.
                drawable.level = level * 100
            }
        }

        controller.widgetView.slotScope.launch {
            WidgetTabLoadCoroutine(0, controller).invoke()
        }
    }
}
