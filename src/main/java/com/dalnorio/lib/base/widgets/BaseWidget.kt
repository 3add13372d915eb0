/*
 * Gives each home-screen widget provider a shared slot for its current RemoteViews, context and
 * text color. onUpdate records the context, and subclasses override applyTextColor to push
 * textColor into their views.
 */
package com.dalnorio.lib.base.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews

abstract class BaseWidget: AppWidgetProvider(){

    var remoteViews: RemoteViews? = null

    var context: Context? = null

    open fun applyTextColor(textColor:Int) {}

    @JvmField
    var textColor: Int = 0

    open fun setTextColor(textColor:Int) {
        this.textColor = textColor
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        this.context = context
    }
}
