/*
 * Hands every broadcast and update of this provider's widgets to a background task with mode 0,
 * after the base provider has handled it first.
 */
package com.collection.widgetbox.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;


import unnamed.BackgroundExecutor3;
import unnamed.ReceiveWidgetTask;
import unnamed.WidgetUpdateTask3;

/**
 * The 4x4 widget-box provider: new widgets show the placeholder that opens SelectWidgetActivity
 * (WidgetUpdateTask3 mode 0); broadcasts go to ReceiveWidgetTask, as for LargeWidget.
 */
public class ExtraLargeWidget extends BaseWidgets {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // goAsync keeps the broadcast active after onReceive returns, and its pending result
        // travels with the task that does the work.
        PendingResult pendingResult = goAsync();
        BackgroundExecutor3.runInBackground(new ReceiveWidgetTask(context, intent, pendingResult, 0));
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The ids and manager go with the pending result into WidgetUpdateTask3, so the update is
        // built off this call.
        PendingResult pendingResult = goAsync();
        BackgroundExecutor3.runInBackground(new WidgetUpdateTask3(appWidgetIds, context, appWidgetManager, pendingResult, 0));
    }
}
