/*
 * A home-screen app widget that draws, into RemoteViews, a battery level image, a charging icon,
 * the current weekday and a count image derived from that weekday. onUpdate and battery broadcasts
 * in onReceive both call updateWidget for each widget id. updateWidget rebuilds the whole
 * RemoteViews from a freshly fetched battery intent and the system calendar. The rounded
 * background is drawn into a bitmap on every update, because RemoteViews accept a bitmap but not a
 * Drawable object.
 */
package com.dalnorio.lib.battery

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.BatteryManager
import android.view.View
import android.widget.RemoteViews

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.r.launcher.cool.R
import com.dalnorio.lib.base.widgets.BaseWidget

import java.util.Calendar

import unnamed.ViewUtils4

class WeekBatteryWidget : BaseWidget() {
    /**
     * Refreshes each id the host asks for. updateWidget reads the battery state itself, so no data
     * is passed along.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            updateWidget(appWidgetId, context)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val action = intent.action

        // Any other action is left to BaseWidget. The ids come from AppWidgetManager, so every
        // placed instance of this provider is refreshed, not just one.
        if (action == Intent.ACTION_BATTERY_CHANGED) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds =
                appWidgetManager.getAppWidgetIds(ComponentName(context, WeekBatteryWidget::class.java))
            // The returned intent is only checked for null here; updateWidget fetches it again for
            // each id. When it is null, no widget is updated at all.
            val batteryStatus = ViewUtils4.registerReceiverFiltered(Intent.ACTION_BATTERY_CHANGED,
                context.applicationContext, null, Context.RECEIVER_EXPORTED)

            if (batteryStatus != null) {
                for (appWidgetId in appWidgetIds) {
                    updateWidget(appWidgetId, context)
                }
            }
        }
    }

    /**
     * Builds a fresh RemoteViews on each call, so every part, including the background, must be
     * set here. The result replaces the widget's previous views for this id.
     */
    fun updateWidget(appWidgetId: Int, context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val views = RemoteViews(context.packageName, R.layout.lib_week_battery_layout)
        // Stored on the inherited remoteViews property. When several ids are refreshed in a row,
        // the last one processed wins.
        remoteViews = views
        val batteryStatus = ViewUtils4.registerReceiverFiltered(Intent.ACTION_BATTERY_CHANGED,
            context.applicationContext, null, Context.RECEIVER_EXPORTED)

        if (batteryStatus != null) {
            // A missing level reads as 0 and a missing status as not charging. A partial intent
            // therefore shows the lowest bucket and hides the charging icon.
            val batteryLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            val batteryStatus1 = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING)

            // Each bucket excludes its lower bound. Levels 91 to 100 pick 90_100, exactly 90 picks
            // 80_90, and 10 or below, including 0 and negatives, picks 0_10.
            when {
                batteryLevel > 90 -> views.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_90_100)
                batteryLevel > 80 -> views.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_80_90)
                batteryLevel > 70 -> views.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_70_80)
                batteryLevel > 60 -> views.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_60_70)
                batteryLevel > 50 -> views.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_50_60)
                batteryLevel > 40 -> views.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_40_50)
                batteryLevel > 30 -> views.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_30_40)
                batteryLevel > 20 -> views.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_20_30)
                batteryLevel > 10 -> views.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_10_20)
                else -> views.setImageViewResource(R.id.week_battery_percent, R.drawable.battery_week_0_10)
            }

            views.setViewVisibility(
                R.id.week_battery_charging,
                if (batteryStatus1 == BatteryManager.BATTERY_STATUS_CHARGING) View.VISIBLE else View.GONE
            )

            // DAY_OF_WEEK runs from Calendar.SUNDAY = 1 to SATURDAY = 7, using the default time
            // zone and locale. No other value arrives, so neither when needs an else.
            val resource = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            when (resource) {
                1 -> views.setImageViewResource(R.id.week, R.drawable.battery_week_sun)
                2 -> views.setImageViewResource(R.id.week, R.drawable.battery_week_mon)
                3 -> views.setImageViewResource(R.id.week, R.drawable.battery_week_tue)
                4 -> views.setImageViewResource(R.id.week, R.drawable.battery_week_wed)
                5 -> views.setImageViewResource(R.id.week, R.drawable.battery_week_thu)
                6 -> views.setImageViewResource(R.id.week, R.drawable.battery_week_fri)
                7 -> views.setImageViewResource(R.id.week, R.drawable.battery_week_sat)
            }

            // The remain image number is 7 minus the day value. Sunday (1) gives battery_week_6,
            // Wednesday (4) gives battery_week_3 and Saturday (7) gives battery_week_0.
            when (resource) {
                1 -> views.setImageViewResource(R.id.remain, R.drawable.battery_week_6)
                2 -> views.setImageViewResource(R.id.remain, R.drawable.battery_week_5)
                3 -> views.setImageViewResource(R.id.remain, R.drawable.battery_week_4)
                4 -> views.setImageViewResource(R.id.remain, R.drawable.battery_week_3)
                5 -> views.setImageViewResource(R.id.remain, R.drawable.battery_week_2)
                6 -> views.setImageViewResource(R.id.remain, R.drawable.battery_week_1)
                7 -> views.setImageViewResource(R.id.remain, R.drawable.battery_week_0)
            }
        }

        // The background is built even when no battery intent was found, so the widget always gets
        // its rounded fill.
        val materialShapeDrawable = MaterialShapeDrawable(
            ShapeAppearanceModel().withCornerSize(context.resources.getDimension(R.dimen.widget_background_corner))
        )
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(0xFFFED9E2.toInt()))

        // Both sides read the same dimension, so the bitmap is square. getDimension scales it by
        // screen density, and toInt truncates the result.
        val width = context.resources.getDimension(R.dimen.dp_150).toInt()
        val height = context.resources.getDimension(R.dimen.dp_150).toInt()

        val createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        materialShapeDrawable.bounds = Rect(0, 0, width, height)
        materialShapeDrawable.draw(Canvas(createBitmap))
        // updateAppWidget sends the finished views, with the bitmap inside them, for this one id.
        views.setImageViewBitmap(R.id.lib_widget_background, createBitmap)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
