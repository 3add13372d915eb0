/*
 * Home-screen app widget that renders the battery display through RemoteViews. onUpdate obtains
 * one battery-changed intent from ViewUtils4 and hands it to updateWidget for every widget id.
 * updateWidget builds fresh RemoteViews and stores them in remoteViews so applyTextColor can
 * restyle them. It draws the band image and the clipped fill into bitmaps, because RemoteViews
 * cannot carry Drawable objects, then pushes the result through AppWidgetManager.
 */
package com.dalnorio.lib.battery

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.ClipDrawable
import android.os.BatteryManager
import android.view.Gravity
import android.widget.RemoteViews

import com.r.launcher.cool.R
import com.dalnorio.lib.base.widgets.BaseWidget

import unnamed.ViewUtils4

class Capsule2BatteryWidget : BaseWidget() {
    /**
     * This edits only the RemoteViews stored by the last updateWidget. It does nothing while
     * remoteViews is null and does not call updateAppWidget itself.
     */
    override fun applyTextColor(textColor: Int) {
        remoteViews?.run {
            setTextColor(R.id.lib_capsule_battery_level1, textColor)
            setTextColor(R.id.lib_capsule_battery_level2, textColor)
            setTextColor(R.id.lib_capsule_battery_level3, textColor)
        }
    }

    fun updateWidget(widgetId: Int, context: Context, intent: Intent) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Each call replaces the stored RemoteViews, so when several ids update, only the last
        // widget's views remain in remoteViews.
        val view = RemoteViews(context.packageName, R.layout.lib_capsule_2_battery_layout).also {
            remoteViews = it
        }
        intent.run {
            // A missing level extra reads as 0, giving the lowest band and the minimum clip.
            val level = getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            // This is assigned exactly once in every when branch; Kotlin's definite-assignment
            // check rejects any branch that skips it.
            val tintArgb: Int
            // getDimension returns pixels as a float, and toInt truncates it. This single size is
            // used for both bitmaps.
            val size = context.resources.getDimension(R.dimen.dp_150).toInt()
            // These are the same strict bands as the views use: 51+, 22..50, 12..21 and 0..11.
            // Each branch draws its image scaled to fill a size×size ARGB_8888 bitmap and sends it
            // as a bitmap.
            when {
                (level > 50) -> {
                    var emoji = context.resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_50)
                    tintArgb  = 0xff89eaff.toInt()
                    val emojiBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(emojiBitmap)
                    emoji.bounds = Rect(0,0,size, size)
                    emoji.draw(canvas)
                    view.setImageViewBitmap(R.id.lib_battery_emoji, emojiBitmap)
                }
                (level > 21) -> {
                    var emoji = context.resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_21_50)
                    tintArgb  = 0xfffdd744.toInt()
                    val emojiBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(emojiBitmap)
                    emoji.bounds = Rect(0,0,size, size)
                    emoji.draw(canvas)
                    view.setImageViewBitmap(R.id.lib_battery_emoji, emojiBitmap)
                }
                (level > 11) -> {
                    var emoji = context.resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_11_20)
                    tintArgb  = 0xfffdaa69.toInt()
                    val emojiBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(emojiBitmap)
                    emoji.bounds = Rect(0,0,size, size)
                    emoji.draw(canvas)
                    view.setImageViewBitmap(R.id.lib_battery_emoji, emojiBitmap)
                }
                else -> {
                    var emoji = context.resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_0_10)
                    tintArgb  = 0xfffe7576.toInt()
                    val emojiBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(emojiBitmap)
                    emoji.bounds = Rect(0,0,size, size)
                    emoji.draw(canvas)
                    view.setImageViewBitmap(R.id.lib_battery_emoji, emojiBitmap)
                }
            }
            var dr = context.resources.getDrawable(R.drawable.lib_capsule_1_battery_bg)
            // SRC_IN recolours the drawable's opaque area with the band tint.
            dr.colorFilter = PorterDuffColorFilter(tintArgb.toInt(), PorterDuff.Mode.SRC_IN)
            // 按电量横向裁剪电池填充图
            var clipLayer = ClipDrawable(dr, Gravity.LEFT, ClipDrawable.HORIZONTAL)
            // The level is on ClipDrawable's 0..10000 scale. For example, 80% gives 6048+1218 =
            // 7266, so only the left ~73% is painted, about 217 px of a 300 px bitmap.
            clipLayer.level = (level * 100 * 0.756f + 1218).toInt()
            val percentBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(percentBitmap)
            clipLayer.bounds = Rect(0,0,size, size)
            // Drawing the ClipDrawable paints only its clipped part, so the rest of the bitmap
            // stays transparent.
            clipLayer.draw(canvas)
            view.setImageViewBitmap(R.id.lib_cell_battery_percent, percentBitmap)
            // Only the level number is set here; the other label ids keep whatever text the layout
            // defines.
            view.setTextViewText(R.id.lib_capsule_battery_level2, level.toString())
            view.setImageViewResource(R.id.lib_widget_background, R.drawable.bg_capsule2)
            // This single call sends the image, fill, text and background together for this id.
            appWidgetManager.updateAppWidget(widgetId, view)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // This is called once per onUpdate, and the same returned intent feeds every widget id.
        val intent = ViewUtils4.registerReceiverFiltered(Intent.ACTION_BATTERY_CHANGED, context.applicationContext, null, Context.RECEIVER_EXPORTED)
        for (widgetId in appWidgetIds) {
            // The per-id try/catch means a failure for one id leaves that widget as it was, and
            // the loop continues with the rest.
            try {
                updateWidget(widgetId, context, intent)
            }catch (e: Exception) {

            }
        }
    }
}
