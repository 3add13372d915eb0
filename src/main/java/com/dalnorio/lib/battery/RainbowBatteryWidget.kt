/*
 * Builds the home-screen widget's RemoteViews from the current battery state and pushes them to
 * AppWidgetManager. Both onUpdate and onReceive end in updateBatteryWidget. That method reads the
 * level and status from a battery Intent, picks one of five rainbow drawables, toggles the
 * charging icon and paints a rounded background into a bitmap. The RemoteViews it builds is also
 * stored in remoteViews, which is state kept by BaseWidget. onReceive acts only on
 * ACTION_BATTERY_CHANGED and then refreshes every placed instance of this provider.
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

class RainbowBatteryWidget : BaseWidget() {

    /**
     * Each call builds a fresh RemoteViews, so the image, the charging visibility and the
     * background are all set again before updateAppWidget replaces the widget's views.
     */
    fun updateBatteryWidget(
        appWidgetId: Int,
        context: Context
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val views = RemoteViews(context.packageName, R.layout.lib_rainbow_battery_layout)
        remoteViews = views
        // The battery extras come from the Intent this call returns. When it returns null, the
        // level image and charging icon stay as the layout defines them, but the background is
        // still drawn and the widget is still updated.
        val intent: Intent? = ViewUtils4.registerReceiverFiltered(
            Intent.ACTION_BATTERY_CHANGED,
            context.applicationContext,
            null,
            2
        )


        intent?.let {
            // A missing level extra reads as 0 and lands in the lowest band. The bands exclude
            // their lower bound: 81 to 100 picks 80_100, exactly 80 falls to 60_80, 21 picks 20_40
            // and 20 picks 0_20.
            val level: Int = it.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)

            if (level > 80) {
                views.setImageViewResource(
                    R.id.rainbow_battery_percent,
                    R.drawable.battery_rainbow_80_100
                )
            } else if (level > 60) {
                views.setImageViewResource(
                    R.id.rainbow_battery_percent,
                    R.drawable.battery_rainbow_60_80
                )
            } else if (level > 40) {
                views.setImageViewResource(
                    R.id.rainbow_battery_percent,
                    R.drawable.battery_rainbow_40_60
                )
            } else if (level > 20) {
                views.setImageViewResource(
                    R.id.rainbow_battery_percent,
                    R.drawable.battery_rainbow_20_40
                )
            } else {
                views.setImageViewResource(
                    R.id.rainbow_battery_percent,
                    R.drawable.battery_rainbow_0_20
                )
            }


            var viewVisible = View.GONE
            // Only the charging status shows the icon. Full, discharging or a missing extra (which
            // defaults to not charging) all leave it GONE.
            if (it.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING) ==
                BatteryManager.BATTERY_STATUS_CHARGING
            ) {
                viewVisible = View.VISIBLE
            }

            views.setViewVisibility(R.id.rainbow_battery_charging, viewVisible)
        }


        val drawable = MaterialShapeDrawable(
            ShapeAppearanceModel().withCornerSize(
                context.resources.getDimension(R.dimen.widget_background_corner)
            )
        )
        // The OR forces the top byte to 0xFF, so the fill is fully opaque whatever alpha bits the
        // other operand lacks.
        drawable.fillColor = ColorStateList.valueOf(0xFF000000.toInt() or 16701922)


        // The background is rendered into a square bitmap of the dp_150 dimension, truncated to
        // whole pixels, because RemoteViews takes a bitmap rather than a live drawable. The bounds
        // must be set before draw, since a drawable's default bounds are empty.
        val width = context.resources.getDimension(R.dimen.dp_150).toInt()
        val height = context.resources.getDimension(R.dimen.dp_150).toInt()
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        drawable.bounds = Rect(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        views.setImageViewBitmap(R.id.lib_widget_background, bitmap)

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        intent.action
        RainbowBatteryWidget::class.java.toString()
        // Any other action is handled by super.onReceive alone, which runs first for every
        // broadcast.
        if (intent.action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            val appWidgetManager: AppWidgetManager =
                AppWidgetManager.getInstance(context)
            val features: ComponentName = ComponentName(
                context,
                RainbowBatteryWidget::class.java
            )
            // getAppWidgetIds returns every instance placed for this provider. If there are none,
            // the loop below does nothing.
            val levelBatteryWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(features)

            // The returned Intent only gates the loop. If it is null no instance is refreshed, and
            // each updateBatteryWidget call fetches its own Intent again.
            ViewUtils4.registerReceiverFiltered(
                Intent.ACTION_BATTERY_CHANGED,
                context.applicationContext,
                null,
                2
            )?.also {
                for (appWidgetId in levelBatteryWidgetIds) {
                    updateBatteryWidget(appWidgetId, context)
                }
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Each id gets its own RemoteViews, so remoteViews ends up holding the one built for the
        // last id.
        for (appWidgetId in appWidgetIds) {
            updateBatteryWidget(appWidgetId, context)
        }

    }


}
