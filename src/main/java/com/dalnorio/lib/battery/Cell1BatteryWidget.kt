/*
 * Draws a battery widget through RemoteViews. onUpdate fetches one battery-changed Intent and
 * passes it to drawBatteryWidget for every widget id. That method builds a new RemoteViews, stores
 * it in remoteViews, and fills in a clipped bar colored by charge level, a rounded background and
 * the percentage text. It then pushes the result to AppWidgetManager. setTextColor and
 * applyTextColor edit only that stored RemoteViews, so they have nothing to act on before a draw
 * and they do not push the update themselves.
 */
package com.dalnorio.lib.battery

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.ClipDrawable
import android.os.BatteryManager
import android.view.Gravity
import android.widget.RemoteViews

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.r.launcher.cool.R
import com.dalnorio.lib.base.widgets.BaseWidget

import unnamed.BitmapUtils
import androidx.core.graphics.drawable.toBitmap
import unnamed.ViewUtils4

class Cell1BatteryWidget : BaseWidget() {

    override fun applyTextColor(textColor: Int) {
        remoteViews?.setTextColor(R.id.lib_cell_battery_level, textColor)
    }

    /**
     * textColor is stored before the context check, so it is kept even when the context is null.
     * Only zero versus non-zero matters: 0 picks the white assets with black text, and any other
     * value picks the black assets with white text.
     */
    override fun setTextColor(color: Int) {
        textColor = color

        val c = context ?: return
        val rv = remoteViews

        if (color == 0) {
            rv?.apply {
                setImageViewResource(
                    R.id.lib_cell_battery_percent_background,
                    R.drawable.lib_cell_battery_none_white
                )
                setImageViewResource(
                    R.id.lib_cell_battery_percent_shadow,
                    R.drawable.lib_cell_battery_surface_white
                )
            }

            rv?.setImageViewResource(R.id.lib_widget_background, R.drawable.bg_cell1)

            rv?.setTextColor(R.id.lib_cell_battery_level, Color.BLACK)
        } else {
            rv?.apply {
                setImageViewResource(
                    R.id.lib_cell_battery_percent_background,
                    R.drawable.lib_cell_battery_none_black
                )
                setImageViewResource(
                    R.id.lib_cell_battery_percent_shadow,
                    R.drawable.lib_cell_battery_surface_black
                )
            }

            val bgLayer = c.resources.getDrawable(R.drawable.lib_cell_battery_bg_black)
            // The layer is rendered with 450 by 450 as its size and then passed with the context
            // to createBackgroundBitmap.
            val bgBmp = BitmapUtils.drawableToBitmap(bgLayer, 450, 450)
            rv?.setImageViewBitmap(R.id.lib_widget_background, BitmapUtils.createBackgroundBitmap(c, bgBmp))

            rv?.setTextColor(R.id.lib_cell_battery_level, Color.WHITE)
        }
    }

    fun drawBatteryWidget(
        appWidgetID: Int,
        context: Context,
        batteryStatus: Intent
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val remoteViews = RemoteViews(context.packageName, R.layout.lib_cell_1_battery_layout)
        // Each draw replaces the stored instance, so edits made to the previous one are not
        // carried over.
        this.remoteViews = remoteViews

        // A missing extra gives 0, which shows "0%" in the lowest band.
        val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val sizeWidget = context.resources.getDimension(R.dimen.dp_150).toInt()

        val batteryLevel: Long

        // 51 and above take the first color, 22 to 50 the second, and 21 and below the third. The
        // Long literals hold the top FF byte, and toInt() keeps the same ARGB bits.
        if (level > 50) {
            batteryLevel = 0xFF1FCC4CL
        } else if (level > 21) {
            batteryLevel = 0xFFF8D74AL
        } else {
            batteryLevel = 0xFFF26751L
        }

        remoteViews.setTextViewText(
            R.id.lib_capsule_battery_level1,
            context.resources.getText(R.string.lib_battery_level_status)
        )

//        Battery style

        val batteryLayer = context.resources.getDrawable(R.drawable.lib_cell_percent_battery_bg)
        batteryLayer.colorFilter = PorterDuffColorFilter(batteryLevel.toInt(), PorterDuff.Mode.SRC_IN)
        val clip = ClipDrawable(batteryLayer, Gravity.LEFT, ClipDrawable.HORIZONTAL)

        // ClipDrawable shows level/10000 of the width from the left. 0% maps to 1218, 37% maps to
        // 3700*0.756+1218 = 4015.2, truncated to 4015, and 100% maps to 8778.
        clip.level = (level * 100 * 0.756f + 1218.0f).toInt()

        // RemoteViews take bitmaps rather than Drawables, so the clip is rasterized at its
        // intrinsic size.
        remoteViews.setImageViewBitmap(R.id.lib_cell_battery_percent, clip.toBitmap())


//        Background
        val shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(context.resources.getDimension(R.dimen.widget_background_corner))
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = ColorStateList.valueOf(-0x16110E)
        }
        val bitmap = Bitmap.createBitmap(sizeWidget, sizeWidget, Bitmap.Config.ARGB_8888)
        shapeDrawable.setBounds(Rect(0, 0, sizeWidget, sizeWidget))
        val canvas = Canvas(bitmap)
        shapeDrawable.draw(canvas)

        remoteViews.setImageViewBitmap(R.id.lib_widget_background, bitmap)
        remoteViews.setTextViewText(
            R.id.lib_cell_battery_level,
            "$level%"
        )
        appWidgetManager.updateAppWidget(appWidgetID, remoteViews)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // The result is shared by every id and forced non-null inside the loop, so a null result
        // throws inside each try and no widget is drawn.
        val batteryStatus = ViewUtils4.registerReceiverFiltered(
            Intent.ACTION_BATTERY_CHANGED,
            context.applicationContext,
            null,
            2
        )

        for (appWidgetID in appWidgetIds) {
            try {
                drawBatteryWidget(appWidgetID, context, batteryStatus!!)
            } catch (e: Exception) {
                // A failing widget must not stop the others from updating
            }
        }
    }
}
