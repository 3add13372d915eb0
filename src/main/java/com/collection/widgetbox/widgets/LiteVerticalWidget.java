package com.collection.widgetbox.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.collection.widgetbox.SelectWidgetActivity;
import com.r.launcher.cool.R;

public class LiteVerticalWidget extends  BaseWidgets {


    @Override
    public final void onUpdate( Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate( context, appWidgetManager, appWidgetIds);
        Intent intent = new Intent(context, SelectWidgetActivity.class);
        intent.putExtra("widget_size", "1x2");
        // 67108864 is FLAG_IMMUTABLE. With a fixed request code 1000, all these widgets share one
        // PendingIntent.
        PendingIntent retrievedPendingIntent = PendingIntent.getActivity(context, 1000, intent, 67108864);

        for (int appWidgetId : appWidgetIds) {
            // Tapping the default lite vertical layout opens SelectWidgetActivity with widget_size
            // 1x2.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_default_lite_vertical);
            remoteViews.setOnClickPendingIntent(R.id.widget_container, retrievedPendingIntent);
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
        }

    }


}
