/*
 * Home-screen app widget provider that draws the cat battery through RemoteViews. onUpdate, and
 * each ACTION_BATTERY_CHANGED that reaches onReceive, both go through updateWidget once per widget
 * id. updateWidget takes a battery intent from ViewUtils4.registerReceiverFiltered with a null
 * receiver. From that intent it picks one of ten cat images and sets the charging badge. It then
 * renders a rounded pink background into a bitmap and pushes the result to AppWidgetManager.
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

class CatBatteryWidget : BaseWidget() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // super runs first, and then each id is rebuilt and pushed on its own.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach {
            updateWidget(it, context)
        }
    }

    fun updateWidget(appWidgetId: Int, context: Context) {
        val widgetManager = AppWidgetManager.getInstance(context)
        val remoteViews = RemoteViews(context.packageName, R.layout.lib_cat_battery_layout)
        // The inherited remoteViews is overwritten on every call, so after a loop it holds the
        // views of the last id updated.
        this.remoteViews = remoteViews

        // The apply block runs only when a non-null intent comes back. On null, the image and
        // badge are left unset and only the background is drawn.
        ViewUtils4.registerReceiverFiltered(
            Intent.ACTION_BATTERY_CHANGED,
            context.applicationContext,
            null,
            2
        )?.apply {
            val level = getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            // Ten bands using strict greater-than. Level 90 shows battery_cat_80_90 and 91 shows
            // battery_cat_90_100. Level 10 or below, including the missing-level default of 0,
            // shows battery_cat_0_10.
            when {
                level > 90 -> {
                    remoteViews.setImageViewResource(
                        R.id.cat_battery_percent,
                        R.drawable.battery_cat_90_100
                    )
                }

                level > 80 -> {
                    remoteViews.setImageViewResource(
                        R.id.cat_battery_percent,
                        R.drawable.battery_cat_80_90
                    )
                }

                level > 70 -> {
                    remoteViews.setImageViewResource(
                        R.id.cat_battery_percent,
                        R.drawable.battery_cat_70_80
                    )
                }

                level > 60 -> {
                    remoteViews.setImageViewResource(
                        R.id.cat_battery_percent,
                        R.drawable.battery_cat_60_70
                    )
                }

                level > 50 -> {
                    remoteViews.setImageViewResource(
                        R.id.cat_battery_percent,
                        R.drawable.battery_cat_50_60
                    )
                }

                level > 40 -> {
                    remoteViews.setImageViewResource(
                        R.id.cat_battery_percent,
                        R.drawable.battery_cat_40_50
                    )
                }

                level > 30 -> {
                    remoteViews.setImageViewResource(
                        R.id.cat_battery_percent,
                        R.drawable.battery_cat_30_40
                    )
                }

                level > 20 -> {
                    remoteViews.setImageViewResource(
                        R.id.cat_battery_percent,
                        R.drawable.battery_cat_20_30
                    )
                }

                level > 10 -> {
                    remoteViews.setImageViewResource(
                        R.id.cat_battery_percent,
                        R.drawable.battery_cat_10_20
                    )
                }

                else -> {
                    remoteViews.setImageViewResource(
                        R.id.cat_battery_percent,
                        R.drawable.battery_cat_0_10
                    )
                }
            }
            // The badge is visible only for BATTERY_STATUS_CHARGING. A full or discharging
            // battery, or a missing status, hides it with GONE.
            val status = getIntExtra(
                /* name = */ "status",
                /* defaultValue = */ BatteryManager.BATTERY_STATUS_NOT_CHARGING
            )
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                remoteViews.setViewVisibility(R.id.cat_battery_charging, View.VISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.cat_battery_charging, View.GONE)
            }

        }
        // RemoteViews cannot take this drawable directly, so the rounded shape is drawn into a
        // bitmap below, with its corner radius taken from a dimension resource.
        val materialShapeDrawable = MaterialShapeDrawable(
            ShapeAppearanceModel().withCornerSize(
                context.resources.getDimension(R.dimen.widget_background_corner)
            )
        )
        // The literal is opaque ARGB. toInt wraps it to the negative int form that Android color
        // ints use.
        materialShapeDrawable.setFillColor(
            /* fillColor = */ ColorStateList.valueOf(
                /* color = */ 0xFFFED9E2.toInt()
            )
        )

        // Both sides come from dp_150, so the bitmap is square. ARGB_8888 keeps the area outside
        // the rounded corners transparent.
        val width = context.resources.getDimension(R.dimen.dp_150).toInt()
        val height = context.resources.getDimension(R.dimen.dp_150).toInt()
        val bitmap = Bitmap.createBitmap(
            /* width = */ width,
            /* height = */ height,
            /* config = */ Bitmap.Config.ARGB_8888
        )
        val rect = Rect(0, 0, width, height)
        materialShapeDrawable.bounds = rect
        val canvas = Canvas(bitmap)
        materialShapeDrawable.draw(canvas)
        remoteViews.setImageViewBitmap(R.id.lib_widget_background, bitmap)

        // Everything above only builds the RemoteViews; nothing reaches the home screen until this
        // call pushes them to the widget id.
        widgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    /**
     * Standard widget actions are handled by super. A battery broadcast additionally refreshes
     * every placed instance of this provider.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
            val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(
                /* provider = */ ComponentName(
                    /* pkg = */ context,
                    /* cls = */ CatBatteryWidget::class.java
                )
            )
            // The returned intent is used only as a non-null check. Each updateWidget call fetches
            // its own battery intent again.
            ViewUtils4.registerReceiverFiltered(
                Intent.ACTION_BATTERY_CHANGED,
                context.applicationContext,
                null,
                2
            )?.apply {
                // If no instances are placed, the id array is empty and nothing is updated.
                appWidgetIds.forEach {
                    updateWidget(it, context)
                }
            }
        }
    }
}
