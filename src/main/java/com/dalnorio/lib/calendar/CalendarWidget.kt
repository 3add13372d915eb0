/*
 * Builds the calendar home-screen widget: for each widget id it inflates the layout, paints a
 * white rounded-rectangle bitmap as the background, and binds the schedule list to
 * CalendarEventWidgetService, which supplies the rows. The context and remote views live in fields
 * inherited from BaseWidget, and each id's views are pushed to the widget manager at the end of
 * its loop pass.
 */
package com.dalnorio.lib.calendar

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.widget.RemoteViews
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.r.launcher.cool.R
import com.dalnorio.lib.base.widgets.BaseWidget
import com.dalnorio.lib.calendar.service.CalendarEventWidgetService

class CalendarWidget : BaseWidget() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (id in appWidgetIds) {
            // These inherited fields are reassigned on every pass, so after the loop they hold the
            // views of the last id processed.
            this.context = context
            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
            remoteViews = RemoteViews(context.packageName, R.layout.lib_widget_ios_calendar_layout)

            // Render the background view
            val shapeDrawable = MaterialShapeDrawable(
                ShapeAppearanceModel().withCornerSize(
                    context.resources.getDimension(R.dimen.widget_background_corner)
                )
            )
            shapeDrawable.fillColor = ColorStateList.valueOf(Color.WHITE)
            val immutableSize = context.resources.getDimension(R.dimen.dp_150).toInt()
            // The bitmap is 60 px taller than it is wide, so a dimension of 300 px gives a 300 by
            // 360 bitmap.
            val mutableSize = immutableSize + 60
            val bitmap = Bitmap.createBitmap(immutableSize, mutableSize, Bitmap.Config.ARGB_8888)
            shapeDrawable.bounds = Rect(0, 0, immutableSize, mutableSize)
            shapeDrawable.draw(Canvas(bitmap))
            remoteViews!!.setImageViewBitmap(R.id.lib_widget_background, bitmap)

            // Set the data
            val serviceIntent = Intent(context, CalendarEventWidgetService::class.java)
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
            // Intents that differ only in extras compare as equal, so encoding the intent, id
            // included, into its data URI gives each widget its own adapter rather than a shared
            // one.
            serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
            remoteViews!!.setRemoteAdapter(R.id.calendar_schedule, serviceIntent)

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(id, remoteViews)
        }
    }
}
