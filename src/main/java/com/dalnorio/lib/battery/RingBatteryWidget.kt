/*
 * Renders the ring battery widget as RemoteViews sent to AppWidgetManager: a rounded background
 * bitmap, a ring on a second bitmap whose filled arc follows the battery level, and a percent
 * label. onUpdate fetches one battery Intent and hands it to updateBatteryWidget for each id.
 * setTextColor only stores textColor for the next render. applyTextColor writes the colour into
 * the RemoteViews built last.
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
import android.graphics.Shader
import android.graphics.SweepGradient
import android.os.BatteryManager
import android.widget.RemoteViews
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.r.launcher.cool.R
import com.dalnorio.lib.base.widgets.BaseWidget
import unnamed.createProgressBitmap
import unnamed.ViewUtils4

class RingBatteryWidget : BaseWidget() {
    override fun applyTextColor(color: Int) {
        // remoteViews is assigned in updateBatteryWidget, and while it is null this call does
        // nothing. A change made here is not shown until updateAppWidget runs again.
        remoteViews?.setTextColor(R.id.lib_simple_circle_battery_level, color)
    }

    override fun setTextColor(color: Int) {
        textColor = color
    }

    fun updateBatteryWidget(
        appWidgetId: Int,
        context: Context,
        intent: Intent
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val views = RemoteViews(context.packageName, R.layout.lib_ring_battery_layout)
        // Stores context and the new RemoteViews in BaseWidget state, so later applyTextColor
        // calls target these views.
        this.context = context
        remoteViews = views

        // A missing level extra reads as 0, giving an empty filled arc and a 0% label.
        val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)

        createProgressBitmap(
            context,
            level,
            textColor
        )


        val drawable = MaterialShapeDrawable(
            ShapeAppearanceModel().withCornerSize(
                context.resources.getDimension(R.dimen.widget_background_corner)
            )
        )
        drawable.fillColor = ColorStateList.valueOf(-0x1000000)

        // The ring bitmap is a dp_125 square, smaller than the dp_150 background bitmap.
        val drawW = context.resources.getDimension(R.dimen.dp_125).toInt()
        val width = context.resources.getDimensionPixelSize(R.dimen.dp_150)
        val height = context.resources.getDimensionPixelSize(R.dimen.dp_150)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        drawable.bounds = Rect(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        views.setImageViewBitmap(R.id.lib_widget_background, bitmap)
        val bitmapArc =
            Bitmap.createBitmap(drawW, drawW, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmapArc)
        // The arc bounds are inset by dp_10 on every side, which keeps a stroke of that same width
        // inside the bitmap.
        val rectf = RectF(
            context.resources.getDimension(R.dimen.dp_10),
            context.resources.getDimension(R.dimen.dp_10),
            drawW.toFloat() - context.resources.getDimension(R.dimen.dp_10),
            drawW.toFloat() - context.resources.getDimension(R.dimen.dp_10)
        )
        val colors =
            intArrayOf(-724961, -14624777)
        // The track spans 322 degrees, leaving a 38-degree gap. The filled part scales linearly
        // with level, so level 50 gives 161 degrees and level 100 gives 322.
        val sweepAngle = 322f * (level / 100.toFloat())

        // The gradient's second stop sits at the end of the filled arc, as a fraction of a full
        // turn, so the arc always runs through both colours. For level 50 it is (161 + 19) / 360 =
        // 0.5.
        val positions = floatArrayOf(
            0.05277778f,
            (sweepAngle + 19) / 360
        )

        val center = (drawW / 2).toFloat()
        // Rotating the canvas 90 degrees about the centre turns both arcs' 19-degree start and the
        // gradient together.
        canvas.rotate(90f, center, center)


        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        paint.strokeWidth = context.resources.getDimension(R.dimen.dp_10)
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = -0x1
        // The track is drawn first at alpha 51 of 255, so the filled arc drawn after it lies on
        // top.
        paint.alpha = (255 * 0.2).toInt()
        canvas.drawArc(rectf, 19f, 322f, false, paint)

        val paint2 = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        paint2.strokeWidth = context.resources.getDimension(R.dimen.dp_10)
        paint2.style = Paint.Style.STROKE
        paint2.strokeCap = Paint.Cap.ROUND
        val linearGradient: Shader = SweepGradient(center, center, colors, positions)
        paint2.shader = linearGradient
        canvas.drawArc(rectf, 19.0f, sweepAngle, false, paint2)
        views.setImageViewBitmap(R.id.ring_battery_percent, bitmapArc)
        views.setTextViewText(R.id.ring_battery_percent_tv, level.toString() + "%");
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }


    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val intent: Intent? = ViewUtils4.registerReceiverFiltered(
            Intent.ACTION_BATTERY_CHANGED,
            context.applicationContext,
            null,
            2
        )
        for (appWidgetId in appWidgetIds) {
            try {
                // A null intent throws at the !! and is caught here, so in that case no id is
                // updated in this round.
                updateBatteryWidget(appWidgetId, context, intent!!)
            } catch (e: Exception) {
                // A widget that cannot be updated is skipped
            }
        }
    }
}
