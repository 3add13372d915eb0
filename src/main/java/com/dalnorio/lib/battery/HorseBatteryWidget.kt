/*
 * Renders the horse battery home-screen widget through RemoteViews, with the level drawn as a
 * gradient ring. onUpdate fetches one battery intent and calls updateWidget for each id.
 * updateWidget stores the context and RemoteViews in inherited fields, then draws a rounded
 * background and the ring from ringBitmap. It also sets the percentage text and the charging icon.
 * applyTextColor writes to whichever RemoteViews updateWidget stored last, while setTextColor only
 * records the color in textColor.
 */
package com.dalnorio.lib.battery

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.view.View
import android.widget.RemoteViews
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.r.launcher.cool.R
import com.dalnorio.lib.base.widgets.BaseWidget
import unnamed.createProgressBitmap
import unnamed.ViewUtils4

class HorseBatteryWidget : BaseWidget() {

    override fun applyTextColor(color: Int) {
        remoteViews?.setTextColor(R.id.lib_simple_circle_battery_level, color)
    }

    override fun setTextColor(color: Int) {
        textColor = color
    }

    fun updateWidget(appWidgetId: Int, context: Context, intent: Intent) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val remoteViews = RemoteViews(context.packageName, R.layout.lib_horse_battery_layout)
        // These assignments point the inherited fields at this update, which applyTextColor relies
        // on.
        this.context = context
        this.remoteViews = remoteViews
        // A missing level extra reads as 0, which gives an empty ring and the text 0%.
        val level = intent.getIntExtra("level", 0)

        createProgressBitmap(context, level, textColor)
        
        val shapeDrawable = MaterialShapeDrawable(
            
            ShapeAppearanceModel().withCornerSize(context.resources.getDimension(
                R.dimen.widget_background_corner))
        )
        shapeDrawable.fillColor = ColorStateList.valueOf(0)
        // getDimensionPixelSize rounds dp_150 to whole pixels. The bitmap and the shape bounds
        // share that size, so the shape fills the bitmap.
        val dimensionPixelSize = context.resources.getDimensionPixelSize(R.dimen.dp_150)
        val createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888)
        shapeDrawable.bounds = Rect(0, 0, dimensionPixelSize, dimensionPixelSize)
        shapeDrawable.draw(Canvas(createBitmap))
        remoteViews.setImageViewBitmap(R.id.lib_widget_background, createBitmap)
        
        
        val createBitmap2 = ringBitmap(context, level)
        remoteViews.setImageViewBitmap(R.id.horse_battery_percent, createBitmap2)
        remoteViews.setTextViewText(R.id.horse_battery_percent_tv, "$level%")
        // A missing status falls back to 4, which hides the charging icon; only status 2 shows it.
        val status = intent.getIntExtra("status", 4)
        remoteViews.setViewVisibility(
            R.id.horse_battery_charging,
            if (status == 2) View.VISIBLE else View.GONE
        )
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // One intent serves every id in this pass.
        val intent: Intent? = ViewUtils4.registerReceiverFiltered(
            Intent.ACTION_BATTERY_CHANGED,
            context.applicationContext, null,
            2
        )
        for (i in appWidgetIds) {
            // When the intent is null, the !! throws for every id, so nothing is updated in this
            // pass. Any other failure skips only that one id.
            try {
                updateWidget(i, context, intent!!)
            } catch (ignored: Exception) {
            }
        }
    }

    companion object {
        /** The level (0-100) as a gradient arc over the 322-degree track, dp_125 square. */
        @JvmStatic
        fun ringBitmap(context: Context, batteryLevel: Int): Bitmap {
            val width2 = (context.resources.getDimension(R.dimen.dp_125)).toInt()
            val createBitmap2 = Bitmap.createBitmap(width2, width2, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(createBitmap2)
            // The rect is inset by dp_10 on each side, the same as the stroke width. This keeps
            // the stroke, which is centered on the path, and its round caps inside the bitmap.
            val rectF = RectF(
                context.resources.getDimension(R.dimen.dp_10),
                context.resources.getDimension(R.dimen.dp_10),
                createBitmap2.width - context.resources.getDimension(R.dimen.dp_10),
                createBitmap2.height - context.resources.getDimension(R.dimen.dp_10)
            )
            val colors = intArrayOf(-1661737, -828449)
            // Scales 0 to 100 onto the 322-degree track, so level 50 sweeps 161 degrees.
            val level = batteryLevel / 100.0f * 322.0f

            // SweepGradient positions are fractions of a full turn, so the gradient spans exactly
            // the filled arc. For level 50 they run from 19/360 to 180/360, about 0.053 to 0.5.
            val positions = floatArrayOf(
                19.0f / 360.0f, (19.0f + level) / 360.0f
            )


            val center = (width2 / 2).toFloat()
            // Canvas angles start at 3 o'clock and grow clockwise. The track spans 19 to 341
            // degrees, leaving a 38-degree gap centered on 0, and a 90-degree rotation moves that
            // gap to the bottom. The shader is drawn through the same rotated canvas, so it stays
            // aligned with the arc.
            canvas.rotate(90.0f, center, center)
            val backPaint = Paint(3).apply {
                strokeWidth = context.resources.getDimension(R.dimen.dp_10)
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                // alpha is set after color because setting the color also replaces the alpha.
                color = 16777215
                alpha = 70
            }
            // The faint full track is drawn first so the level arc paints over it.
            canvas.drawArc(rectF, 19.0f, 322.0f, false, backPaint)
            val mPaint = Paint(3).apply {
                strokeWidth = context.resources.getDimension(R.dimen.dp_10)
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                shader = SweepGradient(center, center, colors, positions)
            }
            canvas.drawArc(rectF, 19.0f, level, false, mPaint)
            return createBitmap2
        }
    }
}
