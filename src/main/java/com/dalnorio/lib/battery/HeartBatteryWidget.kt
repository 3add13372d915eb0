/*
 * Renders the heart-shaped battery home-screen widget through RemoteViews. onUpdate and
 * battery-change broadcasts both lead into updateWidget for each widget id. updateWidget reads the
 * latest battery intent, picks a heart image for the level band and toggles the charging icon. It
 * then draws a rounded background bitmap and pushes the result to AppWidgetManager. It also stores
 * its RemoteViews in the inherited remoteViews field, so that field holds the views of whichever
 * id was updated last.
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
import unnamed.ViewUtils4

class HeartBatteryWidget : BaseWidget() {
    fun updateWidget(appWidgetId: Int, context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val options = RemoteViews(context.packageName, R.layout.lib_heart_battery_layout)
        remoteViews = options
        // The returned intent is treated as the current battery state. When it is null, the image
        // and charging icon stay as inflated, but the background is still drawn and the widget
        // still updated.
        val batteryStatus = ViewUtils4.registerReceiverFiltered(
            Intent.ACTION_BATTERY_CHANGED,
            context.applicationContext,
            null,
            2
        )
        if (batteryStatus != null) {
            val batteryLevel = batteryStatus.getIntExtra(
                "level",
                0
            )
            // The bands are checked from the top and are exclusive: 76 picks bg_100, exactly 75
            // picks bg_75, 11 picks bg_25, and 10 or less picks bg_0.
            when {
                batteryLevel > 75 -> {
                    options.setImageViewResource(
                        R.id.heart_battery_percent,
                        R.drawable.heart_battery_bg_100
                    )
                }
                batteryLevel > 50 -> {
                    options.setImageViewResource(
                        R.id.heart_battery_percent,
                        R.drawable.heart_battery_bg_75
                    )
                }
                batteryLevel > 25 -> {
                    options.setImageViewResource(
                        R.id.heart_battery_percent,
                        R.drawable.heart_battery_bg_50
                    )
                }
                batteryLevel > 10 -> {
                    options.setImageViewResource(
                        R.id.heart_battery_percent,
                        R.drawable.heart_battery_bg_25
                    )
                }
                else -> {
                    options.setImageViewResource(
                        R.id.heart_battery_percent,
                        R.drawable.heart_battery_bg_0
                    )
                }
            }
            // A missing status extra falls back to not charging, which hides the charging icon.
            val status = batteryStatus.getIntExtra(
                BatteryManager.EXTRA_STATUS,
                BatteryManager.BATTERY_STATUS_NOT_CHARGING
            )
            options.setViewVisibility(
                R.id.heart_battery_charging,
                if (status == BatteryManager.BATTERY_STATUS_CHARGING) View.VISIBLE else View.GONE
            )
        }
        // The rounded background is drawn into a bitmap because RemoteViews can carry a bitmap but
        // not an arbitrary Drawable.
        val shapeDrawable = MaterialShapeDrawable(
            ShapeAppearanceModel()
                .withCornerSize(
                    context.resources.getDimension(R.dimen.widget_background_corner)
                )
        )
        shapeDrawable.fillColor = ColorStateList.valueOf(-0x1261e)
        // Both sides come from dp_150, so the bitmap is square, and the bounds below match it so
        // the shape fills the whole bitmap.
        val width = context.resources.getDimension(R.dimen.dp_150).toInt()
        val height = context.resources.getDimension(R.dimen.dp_150).toInt()
        val createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        shapeDrawable.bounds = Rect(0, 0, width, height)
        shapeDrawable.draw(Canvas(createBitmap))
        options.setImageViewBitmap(R.id.lib_widget_background, createBitmap)
        appWidgetManager.updateAppWidget(appWidgetId, options)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        intent.action
        HeartBatteryWidget::class.java.toString()
        // Refreshes every placed instance of this provider. The early return below skips all of
        // them when no battery intent is available, even though updateWidget fetches its own
        // intent.
        if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
            val appWidgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, HeartBatteryWidget::class.java))
            val registerReceiverFiltered = ViewUtils4.registerReceiverFiltered(
                Intent.ACTION_BATTERY_CHANGED,
                context.applicationContext, null,
                2
            )
            registerReceiverFiltered ?: return
            for (it in appWidgetIds)
                updateWidget(it, context)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Each id gets its own RemoteViews, built from scratch inside updateWidget.
        for (appWidgetId in appWidgetIds) {
            updateWidget(appWidgetId, context)
        }
    }

}
