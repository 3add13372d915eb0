/*
 * Hands broadcast and update work to ReceiveWidgetTask and WidgetUpdateTask3 in the background,
 * passing 3 where LargeWidget passes 2 and MaximumWidget 4. Each callback first lets the base
 * class run, then gives the task the PendingResult from goAsync. The broadcast stays open until
 * that result is finished.
 */
package com.collection.widgetbox.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import unnamed.BackgroundExecutor3;
import unnamed.ReceiveWidgetTask;
import unnamed.WidgetUpdateTask3;

public class LiteHorizontalWidget extends BaseWidgets {

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        PendingResult pendingResult = goAsync();
        BackgroundExecutor3.runInBackground(new ReceiveWidgetTask(intent, context, pendingResult, 3));
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        PendingResult pendingResult = goAsync();
        BackgroundExecutor3.runInBackground(new WidgetUpdateTask3(appWidgetIds, context, appWidgetManager, pendingResult, 3));
    }

    public static final int DEFAULT_VALUE = 0;

}
