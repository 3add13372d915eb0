package com.dalnorio.lib.battery

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.view.View
import android.widget.RemoteViews

import com.dalnorio.lib.base.widgets.BaseWidget
import com.r.launcher.cool.R

import unnamed.createProgressBitmap

/**
 * The home-screen form of SimpleCircleBatteryWidgetView: the level drawn as a circle with the
 * percent text, and the charging icon while charging.
 */
open class SimpleCircleBatteryWidget : BaseWidget() {
    override fun applyTextColor(color: Int) {
        remoteViews?.setTextColor(R.id.lib_simple_circle_battery_level, color)
    }

    /** A null intent leaves the widget as it is; a missing level reads as 0. */
    fun updateWidget(appWidgetId: Int, context: Context, intent: Intent?) {
        if (intent == null) return
        val remoteViews = RemoteViews(context.packageName, R.layout.lib_simple_circle_battery_layout)
        this.remoteViews = remoteViews
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING)
        remoteViews.setImageViewBitmap(R.id.lib_simple_circle_battery_iv, createProgressBitmap(context, level, 0))
        remoteViews.setTextViewText(R.id.lib_simple_circle_battery_level, "$level%")
        remoteViews.setViewVisibility(
            R.id.lib_simple_circle_battery_charging,
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) View.VISIBLE else View.GONE
        )
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
    }
}
