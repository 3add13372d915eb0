package com.collection.widgetbox.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.collection.widgetbox.SelectWidgetActivity;
import com.r.launcher.cool.R;

import unnamed.WidgetManager;

public class LiteVerticalWidget extends  BaseWidgets {


    @Override
    public final void onUpdate( Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate( context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            // A widget with a saved style is drawn in it, as WidgetUpdateTask3 does for the other sizes.
            if (WidgetManager.updateWidget(appWidgetId, context)) {
                continue;
            }
            Intent intent = new Intent(context, SelectWidgetActivity.class);
            // The per-widget action keeps each widget's PendingIntent (shared request code 1000)
            // with its own widget_id, as the other sizes' placeholders do.
            intent.setAction("Update_action_" + appWidgetId);
            intent.putExtra("widget_size", "1x2");
            intent.putExtra("widget_id", appWidgetId);
            PendingIntent retrievedPendingIntent = PendingIntent.getActivity(context, 1000, intent, PendingIntent.FLAG_IMMUTABLE);
            // Tapping the default lite vertical layout opens SelectWidgetActivity with widget_size
            // 1x2.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_default_lite_vertical);
            remoteViews.setOnClickPendingIntent(R.id.widget_container, retrievedPendingIntent);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }

    }


}
