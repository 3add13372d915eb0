/*
 * Draws the black-and-yellow battery widget as RemoteViews. onUpdate fetches the battery state
 * once, then updateWidget runs for each widget id: it draws a transparent rounded background and a
 * gradient progress bar into bitmaps, sets the percentage text and the charging indicator, and
 * pushes the views. Every id in one update shows the same level, because all of them read the one
 * intent passed in.
 */
package com.dalnorio.lib.battery

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.BatteryManager
import android.view.View
import android.widget.RemoteViews

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.r.launcher.cool.R
import com.dalnorio.lib.base.widgets.BaseWidget

import unnamed.createProgressBitmap
import unnamed.ViewUtils4

class BlackYellowBatteryWidget: BaseWidget(){

    /**
     * Colors lib_simple_circle_battery_level in the views last built by updateWidget; before any
     * update remoteViews is null and nothing happens.
     */
    override fun applyTextColor(textColor: Int) {
        remoteViews?.setTextColor(R.id.lib_simple_circle_battery_level, textColor)
    }

    override fun setTextColor(textColor: Int) {
        this.textColor = textColor
    }

    fun updateWidget(appWidgetId: Int, context: Context, batteryIntent: Intent) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val views = RemoteViews(context.packageName, R.layout.lib_black_yellow_battery_layout)
        this.context = context
        this.remoteViews = views

        // A missing level extra reads as 0, which leaves the bar empty and shows 0%.
        val level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        createProgressBitmap(context, level, textColor)
        val backgroundDrawable = MaterialShapeDrawable(
            ShapeAppearanceModel().withCornerSize(
                context.resources.getDimension(R.dimen.widget_background_corner)
            )
        ).apply {
            // Fill color 0x00 is fully transparent, so the rounded background bitmap carries no
            // visible color.
            fillColor = ColorStateList.valueOf(0x00)
        }

        val battery_progress_size = context.resources.getDimension(R.dimen.dp_125).toInt()
        val background_width = context.resources.getDimensionPixelSize(R.dimen.dp_150)
        val backgroundBitmap =
            Bitmap.createBitmap(background_width, background_width, Bitmap.Config.ARGB_8888)
        backgroundDrawable.setBounds(0, 0, background_width, background_width)
        backgroundDrawable.draw(Canvas(backgroundBitmap))
        views.setImageViewBitmap(R.id.lib_widget_background, backgroundBitmap)

        val processBitmap =
            Bitmap.createBitmap(battery_progress_size, battery_progress_size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(processBitmap)

        // 设置宽高比例，这里设置为 0.8f 和 0.03f
        val widthRatio = 0.8f
        val heightRatio = 0.03f

        // The bar is centred in a square of battery_progress_size pixels; for a 100 px square it
        // is 80 px wide and 3 px tall, at left 10 and top 48.5.
        val barWidth = battery_progress_size * widthRatio
        val barHeight = battery_progress_size * heightRatio
        val barLeft = (battery_progress_size - barWidth) / 2
        val barTop = (battery_progress_size - barHeight) / 2

        // 绘制背景
        val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = context.resources.getDimension(R.dimen.dp_10)
            style = Paint.Style.STROKE
            // 0xFFFFFF on its own has alpha 0, and the alpha set next turns it into translucent
            // white, 0x33FFFFFF.
            color = 0xFFFFFF
            alpha = 0x33
        }

        val cornerRadius = barHeight / 2
        val bgRect = RectF(barLeft, barTop, barLeft + barWidth, barTop + barHeight)
        canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, bgPaint)

        // 绘制进度条
        val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            // The gradient spans the whole bar, not only the filled part, so a partly filled bar
            // ends on a color between the two stops.
            this.shader = LinearGradient(
                bgRect.left,
                bgRect.centerY(),
                bgRect.right,
                bgRect.centerY(),
                intArrayOf(0xFFF4F01F.toInt(), 0xFF20D7F7.toInt()),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }
        // The fill width scales with the level; for example, 50% of an 80 px bar is 40 px, and a
        // level of 0 or below draws no fill.
        val progressWidth = (barWidth * level.toFloat() / 100)

        if (progressWidth > 0) {
            val strokeWidth = context.resources.getDimension(R.dimen.dp_10)
            // Widens the fill by half the stroke width on every side so it covers the background
            // outline, which the stroke draws half outside the bar.
            val progressRect =
                RectF(
                    bgRect.left - strokeWidth / 2,
                    bgRect.top - strokeWidth / 2,
                    bgRect.left + progressWidth + strokeWidth / 2,
                    bgRect.bottom + strokeWidth / 2
                )
            canvas.drawRoundRect(
                progressRect,
                barHeight * 2,
                barHeight * 2,
                progressPaint
            )
        }

        views.setImageViewBitmap(R.id.black_yellow_battery_percent, processBitmap)
        views.setTextViewText(R.id.black_yellow_battery_percent_tv, "$level%")

        // 添加充电状态显示
        val isCharging = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING) == BatteryManager.BATTERY_STATUS_CHARGING
        val chargingVisibility = if (isCharging) View.VISIBLE else View.GONE
        views.setViewVisibility(R.id.black_yellow_battery_charging, chargingVisibility)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Asks for the sticky battery intent without a receiver. If none comes back, the !! below
        // throws inside the try and that id keeps its old views.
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
