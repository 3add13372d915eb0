/*
 * Draws the capsule battery widget as RemoteViews. onUpdate reads the sticky battery intent once,
 * and updateWidget builds the views for each widget id: an emoji and bar color chosen by level
 * band, a bar clipped to the level, the level number and a white rounded background. Every bitmap
 * is drawn at the same dp_150 square size.
 */
package com.dalnorio.lib.battery

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.os.BatteryManager
import android.view.Gravity
import android.widget.RemoteViews

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.r.launcher.cool.R
import com.dalnorio.lib.base.widgets.BaseWidget

import unnamed.BitmapUtils
import unnamed.ViewUtils4

class Capsule1BatteryWidget :  BaseWidget(){

    /**
     * Colors three text views in the views from the last updateWidget; before that remoteViews is
     * null and nothing changes.
     */
    override fun applyTextColor(textColor: Int) {
        remoteViews?.setTextColor(R.id.lib_capsule_battery_level1, textColor)
        remoteViews?.setTextColor(R.id.lib_capsule_battery_level2, textColor)
        remoteViews?.setTextColor(R.id.lib_capsule_battery_level3, textColor)
    }

    fun updateWidget(appWidgetId: Int, context: Context, batteryIntent: Intent) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val views = RemoteViews(context.packageName, R.layout.lib_capsule_1_battery_layout)
        this.remoteViews = views

        val level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val widgetWidth = context.resources.getDimension(R.dimen.dp_150).toInt()
        val batteryEmoji :Drawable
        val levelColor:Long
        // The bands are above 50, 22 to 50, 12 to 21, and 11 or below; level 21, for example,
        // takes the 11_20 emoji and 0xFFFDAA69. The colors are Long literals because ARGB values
        // with the top bit set do not fit a Kotlin Int literal, and toInt() below turns each one
        // back into the signed ARGB int.
        if(level>50){
            batteryEmoji = context.resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_50)
            levelColor =0xFF89EAFF
        }else if(level>21){
            batteryEmoji = context.resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_21_50)
            levelColor =0xFFFDD744
        }else if(level>11){
            batteryEmoji = context.resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_11_20)
            levelColor =0xFFFDAA69
        }else{
            batteryEmoji = context.resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_0_10)
            levelColor =0xFFFE7576
        }
        views.setImageViewBitmap(R.id.lib_battery_emoji,BitmapUtils.drawableToBitmap(batteryEmoji,widgetWidth,widgetWidth))

        val batteryPercentBg = context.resources.getDrawable(R.drawable.lib_capsule_1_battery_bg)
        // SRC_IN replaces the drawable's colors with levelColor and keeps its alpha, so the shape
        // is kept.
        batteryPercentBg.setColorFilter(PorterDuffColorFilter(levelColor.toInt(), PorterDuff.Mode.SRC_IN))
        val clipDrawable = ClipDrawable(batteryPercentBg, Gravity.LEFT, ClipDrawable.HORIZONTAL)
        // ClipDrawable levels run from 0 to 10000 and reveal that fraction from the left. This
        // maps level 0 to 1218, level 50 to 4998 and level 100 to 8778, so the visible bar is
        // never less than about 12% of the width and never reaches the full width.
        clipDrawable.setLevel((100*level*(0.756f)+1218).toInt())
        val clipBitmap = BitmapUtils.drawableToBitmap(clipDrawable,widgetWidth,widgetWidth)
        views.setImageViewBitmap(R.id.lib_cell_battery_percent, clipBitmap)

        views.setTextViewText(R.id.lib_capsule_battery_level2, "$level")

        val backgroundDrawable = MaterialShapeDrawable(
            ShapeAppearanceModel().withCornerSize(
                context.resources.getDimension(R.dimen.widget_background_corner)
            )
        ).apply {
            fillColor = ColorStateList.valueOf(0xFFFFFFFF.toInt())
        }
        views.setImageViewBitmap(R.id.lib_widget_background, BitmapUtils.drawableToBitmap(backgroundDrawable, widgetWidth,widgetWidth))
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // If no sticky intent comes back, the !! throws inside the try and the ids keep their old
        // views.
        val batteryIntent = ViewUtils4.registerReceiverFiltered(
            Intent.ACTION_BATTERY_CHANGED,
            context.applicationContext,
            null,
            Context.RECEIVER_EXPORTED
        )

        for (appWidgetId in appWidgetIds) {
            // An exception for one id is swallowed, so the ids after it still update.
            try {
                updateWidget(appWidgetId, context, batteryIntent!!)
            }catch (ex:Exception){

            }
        }
    }
}
