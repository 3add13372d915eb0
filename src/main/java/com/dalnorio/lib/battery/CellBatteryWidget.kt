/*
 * Builds and pushes a battery widget via RemoteViews using the lib_cell_battery_layout layout.
 * onUpdate obtains a single battery-changed Intent and calls drawBatteryWidget for each id. That
 * method creates a RemoteViews, keeps it in remoteViews, sets a clipped level bar colored by band,
 * a rounded background bitmap and the percentage label, and sends it to AppWidgetManager.
 * setTextColor and applyTextColor change only the most recently kept RemoteViews and never send
 * it.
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

class CellBatteryWidget : BaseWidget() {

    override fun applyTextColor(textColor: Int) {
        remoteViews?.setTextColor(R.id.lib_cell_battery_level, textColor)
    }

    /**
     * The color is saved even when the context is null. Zero selects white assets with black text;
     * every other value selects black assets with white text, and the value itself is not applied.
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

            // Both branches build the background the same way and differ only in the drawable. It
            // is rendered with 450 by 450 as its size and passed with the context to
            // createBackgroundBitmap.
            val bgLayer = c.resources.getDrawable(R.drawable.lib_cell_battery_bg_white)
            val bgBmp = BitmapUtils.drawableToBitmap(bgLayer, 450, 450)
            rv?.setImageViewBitmap(R.id.lib_widget_background, BitmapUtils.createBackgroundBitmap(c, bgBmp))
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
        val remoteViews = RemoteViews(context.packageName, R.layout.lib_cell_battery_layout)
        // This is replaced on every draw, so earlier setTextColor edits belong to an old instance
        // and do not appear in this update.
        this.remoteViews = remoteViews

        // Defaults to 0 when the extra is absent, giving "0%" and the lowest color band.
        val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)

        val sizeWidget = context.resources.getDimension(R.dimen.dp_150).toInt()

        val batteryLevel: Long

        // At the boundaries, 50 falls in the middle band, 21 in the lowest and 51 in the highest.
        // Long keeps the FF top byte positive, and toInt() restores it as an ARGB Int.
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
        // SRC_IN recolors the layer's opaque pixels with the band color, while its alpha keeps the
        // shape.
        batteryLayer.colorFilter = PorterDuffColorFilter(batteryLevel.toInt(), PorterDuff.Mode.SRC_IN)
        val clip = ClipDrawable(batteryLayer, Gravity.LEFT, ClipDrawable.HORIZONTAL)

        // The level range is 0 to 10000, shown from the left. 0% gives 1218, 50% gives
        // 5000*0.756+1218 = 4998, and 100% gives 8778.
        clip.level = (level * 100 * 0.756f + 1218.0f).toInt()

        // Rasterized at the drawable's intrinsic size because RemoteViews carry bitmaps, not
        // Drawable objects.
        remoteViews.setImageViewBitmap(R.id.lib_cell_battery_percent, clip.toBitmap())


//        Background
        val shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(context.resources.getDimension(R.dimen.widget_background_corner))
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            val color = -0x16110E
            fillColor = ColorStateList.valueOf(color)
        }
        // sizeWidget is the dp_150 dimension in pixels, truncated by toInt(). ARGB_8888 keeps the
        // corners outside the rounded shape transparent.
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
        // One Intent serves every id. The !! below turns a null result into an exception that is
        // caught per id, so no widget is drawn.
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
