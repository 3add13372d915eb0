/*
 * Renders the battery widget into RemoteViews like Capsule3BatteryWidget, but with
 * lib_capsule_battery_layout and a rounded background generated at runtime instead of a drawable
 * resource. onUpdate fetches one battery-changed Intent and runs updateWidget for each id.
 * updateWidget derives the tint, emoji and shadow from the level, composes the partial fill, sets
 * the number and background, then pushes the views. The last RemoteViews built is kept for
 * applyTextColor.
 */
package com.dalnorio.lib.battery

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ClipDrawable
import android.os.BatteryManager
import android.view.Gravity
import android.view.View
import android.widget.RemoteViews

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.r.launcher.cool.R
import com.dalnorio.lib.base.widgets.BaseWidget

import unnamed.BitmapUtils
import unnamed.ViewUtils4

class CapsuleBatteryWidget : BaseWidget() {
    /**
     * Does nothing until updateWidget has stored a RemoteViews; after that it recolors only that
     * latest instance.
     */
    override fun applyTextColor(color: Int) {
        remoteViews?.run {
            setTextColor(R.id.lib_capsule_battery_level1, color)
            setTextColor(R.id.lib_capsule_battery_level2, color)
            setTextColor(R.id.lib_capsule_battery_level3, color)
        }
    }

    fun updateWidget(appWidgetId: Int, context: Context, intent: Intent) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val remoteViews =
            RemoteViews(context.packageName, R.layout.lib_capsule_battery_layout)

        this.remoteViews = remoteViews
        val batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val iconSize = context.resources.getDimension(R.dimen.dp_150).toInt()
        val tintColor: Int
        val emojiId: Int
        val shadowBgId: Int
        // Bands: 51 and up use shadow_blue and emoji_50, 22 to 50 yellow, 21 and below red. Within
        // red, emoji_5 covers 6 to 21 and emoji_0 covers 0 to 5, which is also what a missing
        // EXTRA_LEVEL yields.
        if (batteryLevel > 50) {
            tintColor = 0xFF4EDFFC.toInt()
            emojiId = R.drawable.lib_capsule_battery_emoji_50
            shadowBgId = R.drawable.lib_capsule_battery_shadow_blue
        } else if (batteryLevel > 21) {
            tintColor = 0xFFFEDA47.toInt()
            emojiId = R.drawable.lib_capsule_battery_emoji_20
            shadowBgId = R.drawable.lib_capsule_battery_shadow_yellow
        } else {
            tintColor = 0xFFFE7068.toInt()
            shadowBgId = R.drawable.lib_capsule_battery_shadow_red
            emojiId = if (batteryLevel > 5) {
                R.drawable.lib_capsule_battery_emoji_5
            } else {
                R.drawable.lib_capsule_battery_emoji_0
            }
        }
        val emojiDrawable =
            BitmapUtils.drawableToBitmap(
                context.resources.getDrawable(emojiId), iconSize, iconSize
            )
        remoteViews.setImageViewBitmap(R.id.lib_battery_emoji, emojiDrawable)

        val shadowDrawable =
            BitmapUtils.drawableToBitmap(
                context.resources.getDrawable(shadowBgId), iconSize, iconSize
            )
        remoteViews.setImageViewBitmap(R.id.lib_capsule_battery_shadow, shadowDrawable)

        val batteryBg = context.resources.getDrawable(R.drawable.lib_capsule_battery_bg)
        val batteryMask = context.resources.getDrawable(R.drawable.lib_capsule_battery_bg)
        batteryMask.level = 10000
        batteryBg.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        val clipDrawable = ClipDrawable(batteryBg, Gravity.LEFT, ClipDrawable.HORIZONTAL)
        // Maps the percent onto the 0 to 10000 ClipDrawable scale with an offset. 0 gives 1218, 75
        // gives 7500*0.756+1218 = 6888, and 100 gives 8778, so the tinted band never covers the
        // whole width.
        val level = ((batteryLevel * 100) * 0.756f + 1218.0f).toInt()
        clipDrawable.level = level
        val bitmapPercent = BitmapUtils.drawableToBitmap(clipDrawable, iconSize, iconSize)
        remoteViews.setViewVisibility(R.id.lib_cell_battery_percent_background, View.GONE)
        // The tinted, left-clipped bitmap is painted over a scaled copy of the plain background
        // image, leaving the untinted image visible right of the fill edge.
        val mask = BitmapUtils.scaleBitmap(
            BitmapFactory.decodeResource(
                context.resources,
                R.drawable.lib_capsule_battery_bg
            ), iconSize, iconSize
        )
        val canvas = Canvas(mask)
        val paint = Paint()
        canvas.drawBitmap(bitmapPercent, 0f, 0f, paint)
        remoteViews.setImageViewBitmap(R.id.lib_cell_battery_percent, mask)

        remoteViews.setTextViewText(R.id.lib_capsule_battery_level2, batteryLevel.toString())

        // The background is a rounded rectangle with the widget_background_corner radius and one
        // solid fill. It is rasterized at iconSize square because RemoteViews takes a bitmap here,
        // not a drawable object.
        remoteViews.setImageViewBitmap(
            R.id.lib_widget_background,
            BitmapUtils.drawableToBitmap(
                MaterialShapeDrawable(
                    ShapeAppearanceModel().withCornerSize(
                        context.resources.getDimension(R.dimen.widget_background_corner)
                    )
                ).apply {
                    setFillColor(ColorStateList.valueOf(0xFFE9EEF2.toInt()))
                }, iconSize, iconSize
            )
        )
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        val intent =
            ViewUtils4.registerReceiverFiltered(
                Intent.ACTION_BATTERY_CHANGED, context.applicationContext, null, 2
            )

        // Failures are caught per id, so one failing widget does not stop the others from
        // updating.
        appWidgetIds.forEach {
            try {
                updateWidget(it, context, intent)
            } catch (e: Exception) {
            }
        }
    }
}
